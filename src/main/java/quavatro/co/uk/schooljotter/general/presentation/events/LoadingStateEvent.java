package quavatro.co.uk.schooljotter.general.presentation.events;

/**
 * Tells the activity to show or hide its progress bar.
 */
public class LoadingStateEvent {

    private final boolean loading;

    public LoadingStateEvent(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
