package quavatro.co.uk.schooljotter.general.presentation.callback;

/**
 * Mediator interface for callbacks related to loading paginatedlist.
 *
 */

public interface LoadingCallbacks {
    /**
     * Called to fetch the following page of a paginated list.
     */
    void loadNextPage();
    void reload();
}
