/*
 * Fragment that shows a single zoomable image whose URL arrives in its arguments. newInstance
 * stores the URL. initViewModel builds an injection component from the application component and
 * injects the view model. initViews inflates the data-bound layout and attaches the view model.
 * onCreateView then hands the arguments to the view model and returns the bound root.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jotterviews.layouts.ZoomImageView;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.ImageBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.di.ImageFragmentComponent;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.ImageFragmentViewModel;

public class ImageFragment extends ViewModelFragment<ImageFragmentViewModel> {
    private ImageBinding binding;

    @Override
    protected void initViewModel() {
        // A new component is built on each call, so each fragment instance gets its own cached
        // view model.
        ImageFragmentComponent.builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is read straight after this call, so the base onCreateView must already have
        // inflated it through initViews.
        super.onCreateView(inflater, container, savedInstanceState);
        // The view model receives the whole arguments bundle and reads the URL from it.
        viewModel.getDataFromBundle(getArguments());
        return binding.getRoot();
    }

    public static Fragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // This key is the contract between newInstance and the view model's bundle reading.
        args.putString("quavatro.co.uk.schooljotter.Data.Constants.imageUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the returned root is attached by the fragment machinery,
        // not here.
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_image, container, false);
        binding.setViewModel(viewModel);
    }

    /**
     * Valid only once the view exists. Before initViews, binding is null.
     */
    public ZoomImageView getImageView() {
        return binding.zoomImage;
    }
}
