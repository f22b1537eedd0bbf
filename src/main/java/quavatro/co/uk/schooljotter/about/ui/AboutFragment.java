/*
 * Shows the About page. The fragment injects its info view model and navigator as soon as it is
 * constructed, then inflates a data-bound layout fed by that view model. It attaches the navigator
 * to the layout's scroll content, with a presenter that opens the app information dialog. The
 * binding lives from view creation to view destruction.
 */
package quavatro.co.uk.schooljotter.about.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import uk.co.quavatro.navigation.Presenter;
import uk.co.quavatro.navigation.navigator.Navigator;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.about.di.DaggerAboutComponent;
import quavatro.co.uk.schooljotter.about.viewmodel.AboutInfoViewModel;
import quavatro.co.uk.schooljotter.databinding.FragmentAboutBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;

/**
 * The fragment for the about page
 */
public class AboutFragment extends ViewModelFragment<AboutInfoViewModel> {
    Navigator navigator;
    private FragmentAboutBinding binding;

    private Presenter presenter;

    /**
     * Injection runs in the constructor, so the application instance and its component must
     * already exist whenever this fragment is created.
     */
    public AboutFragment() {
        initViewModel();
    }


    @Override
    protected void initViewModel() {
        DaggerAboutComponent.builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned only in initViews, and setupNavigation and getRoot need it to be
        // non-null here, so initViews must have run during the super call.
        super.onCreateView(inflater, container, savedInstanceState);

        setupNavigation();

        return binding.getRoot();

    }

    private void setupNavigation() {
        presenter = createPresenter();
        navigator.setView(binding.contentScroll)
                .setPresenter(presenter)
                .attach();
    }

    private Presenter createPresenter() {
        // The presenter hands the work to the view model, so showAppInfo runs only when the
        // presenter is invoked.
        return () -> viewModel.showAppInfo();
    }

    /**
     * Clear the binding's reference to the view
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        binding=null;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        binding.setViewModel(viewModel);
        // Pushes the view model's values into the views right away instead of on the next frame.
        binding.executePendingBindings();

    }

}
