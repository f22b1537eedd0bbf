/*
 * Adapts a Retrofit Callback to a Callback2 for responses carrying a single T. enqueue wraps the
 * caller's callback and gives it to doEnqueue.
 */
package quavatro.co.uk.schooljotter.general.data.connection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.schooljotter.general.app.common.Callback2;

public abstract class ObjectConnection<T, R extends BaseResponseWithData<T>> extends ConnectionBase {


    public void enqueue(BaseNetworkRequest request, final Callback2<T> callback) {
        doEnqueue(request, createCallback(callback));
    }

    private Callback<R> createCallback(final Callback2<T> callback) {
        return new Callback<R>() {

            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                // Status 1 with a body reports the data through onResult. Every other outcome,
                // including onFailure, ends in onDone.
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


    /**
     * Implementations start the Retrofit call for request and must hand it this callback, or the
     * caller is never notified.
     */
    protected abstract void doEnqueue(BaseNetworkRequest request, Callback<R> callback);

}
