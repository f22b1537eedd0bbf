package quavatro.co.uk.schooljotter.general.app.common;

/**
 * Two step callback
 */

public interface Callback2<T> {

    /**
     * Result callback
     *
     * @param result received result
     */
    void onResult(T result);

    /**
     * Completion callback
     */
    void onDone();
}
