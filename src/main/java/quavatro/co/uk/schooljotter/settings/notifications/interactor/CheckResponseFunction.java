/*
 * Stateless singleton mapper that throws a ConnectionException for a state change response with a
 * non-null error list. Otherwise it wraps the response in a one-item Observable.
 */
package quavatro.co.uk.schooljotter.settings.notifications.interactor;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.general.data.connection.exception.ConnectionException;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.CategoryStateChangeResponse;

final class CheckResponseFunction implements Function {

    private static final CheckResponseFunction INSTANCE = new CheckResponseFunction();
    private CheckResponseFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        CategoryStateChangeResponse response = (CategoryStateChangeResponse) o;
        // Any non-null error list fails, even an empty one. The thrown exception ends the stream
        // as an error.
        if (response.getErrors() != null) {
            throw new ConnectionException();
        } else {
            return Observable.just(response);
        }
    }
}
