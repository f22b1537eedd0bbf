/*
 * Callbacks telling a view model when its view attaches and detaches.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels;

public interface AttachableViewModel {
    void onAttachToView();
    void onDetachFromView();
}
