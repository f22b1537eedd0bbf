/*
 * Base fragment that ties a CommonViewModel to the fragment lifecycle. onCreateView calls
 * initViewModel and then initViews, onStart and onStop forward to the view model, and
 * onDestroyView destroys it and drops the reference.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;

public abstract class BaseFragment<T extends CommonViewModel> extends Fragment {

    public T viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViewModel();
        initViews(inflater, container);
        // initViews receives the inflater and container, but the view returned is whatever
        // Fragment's own onCreateView yields.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.onDestroy();
            // From here on, onStart and onStop skip the view model until initViewModel sets a new
            // one on the next onCreateView.
            viewModel = null;
        }
    }

    protected abstract void initViews(LayoutInflater inflater, ViewGroup container);
    protected abstract void initViewModel();
}
