package quavatro.co.uk.schooljotter.general.presentation.events;

import quavatro.co.uk.schooljotter.general.presentation.callback.Titled;

/**
 * Tells the activity to show a new toolbar title.
 */
public class PageTitleEvent implements Titled {

    private final String title;

    public PageTitleEvent(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
