/*
 * Base fragment for an untyped view model whose lifecycle hooks are chosen at run time by type. An
 * AttachableViewModel is attached in onStart and detached in onStop, and a DisposableViewModel is
 * disposed in onDestroy. onCreateView calls initViewModel and then initViews. Subclasses put their
 * Rx subscriptions in disposables, which onDestroy disposes after the view model.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.DisposableViewModel;

public abstract class ViewModelFragment<T> extends Fragment {

    public T viewModel;

    /**
     * Created once per fragment instance. Once it is disposed in onDestroy, RxJava's
     * CompositeDisposable disposes anything added later straight away.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViewModel();
        initViews(inflater, container);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // View models of other types get no start or stop callbacks.
        if (viewModel != null && viewModel instanceof AttachableViewModel) {
            ((AttachableViewModel) viewModel).onAttachToView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null && viewModel instanceof AttachableViewModel) {
            ((AttachableViewModel) viewModel).onDetachFromView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null && viewModel instanceof DisposableViewModel) {
            ((DisposableViewModel) viewModel).dispose();
        }
        // Frees every subscription that subclasses added, after the view model itself.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    protected abstract void initViews(LayoutInflater inflater, ViewGroup container);
    protected abstract void initViewModel();
}
