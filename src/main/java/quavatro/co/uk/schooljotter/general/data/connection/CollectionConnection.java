/*
 * Adapts a Retrofit Callback to a Callback2 for responses whose data is a collection of T. enqueue
 * wraps the caller's Callback2 and passes the wrapper to the subclass's doEnqueue, which starts
 * the request.
 */
package quavatro.co.uk.schooljotter.general.data.connection;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.schooljotter.general.app.common.Callback2;

public abstract class CollectionConnection<T, R extends BaseResponseWithData<Collection<T>>> extends ConnectionBase {

    public void enqueue(BaseNetworkRequest request, final Callback2<Collection<T>> callback) {
        doEnqueue(request, createCallback(callback));
    }

    private Callback<R> createCallback(final Callback2<Collection<T>> callback) {
        return new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                // Only a non-null body with status 1 delivers data, through onResult. A missing
                // body or any other status calls onDone with no data, and so does a transport
                // failure.
                if (response.body() != null && response.body().getStatus() == 1) {
                    callback.onResult(response.body().getData());
                } else callback.onDone();
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                callback.onDone();
            }
        };
    }

    protected abstract void doEnqueue(BaseNetworkRequest data, Callback<R> callback);
}
