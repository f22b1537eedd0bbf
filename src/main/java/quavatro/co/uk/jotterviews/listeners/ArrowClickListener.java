/*
 * Callback pair notified when the indicator's previous or next arrow action runs.
 */
package quavatro.co.uk.jotterviews.listeners;

public interface ArrowClickListener {
    void onPrevious();
    void onNext();
};
