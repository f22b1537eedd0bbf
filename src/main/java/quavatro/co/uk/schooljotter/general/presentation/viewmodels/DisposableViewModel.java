/*
 * Single-method contract for view models that can be disposed.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels;

public interface DisposableViewModel {
    void dispose();
}
