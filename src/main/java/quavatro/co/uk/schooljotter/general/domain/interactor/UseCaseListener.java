/*
 * Two no-argument hooks, onStart and onStop, for listeners to implement.
 */
package quavatro.co.uk.schooljotter.general.domain.interactor;

public interface UseCaseListener
{
    void onStart();
    void onStop();
}
