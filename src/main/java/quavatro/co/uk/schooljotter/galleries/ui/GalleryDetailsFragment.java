/*
 * Shows the images of one gallery in a grid and opens an image when one is tapped. After the base
 * call, onCreateView uses binding and adapter, so both must already be set by then. It reads the
 * gallery id from the fragment arguments into the view model, wires the click listener, and sets
 * the adapter, item animator and spacing on the grid. Only then does it ask the view model for
 * data. Clicks pass through GalleryDetailsItemListener back to the static onImageClicked, which
 * hands the position to the view model.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.FragmentGalleryDetailsBinding;
import quavatro.co.uk.schooljotter.galleries.di.GalleryDetailsFragmentComponent;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsListViewModel;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.HorizontalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.VerticalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.utility.RecyclerView.ItemAnimations.OvershootItemAnimator;

public class GalleryDetailsFragment
        extends BaseFragment<GalleryDetailsListViewModel> {
    /**
     * Package-private so the members injector can assign it; both the click listener and the grid
     * use it.
     */
    GalleryInsideAdapter adapter;

    private FragmentGalleryDetailsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The gallery id has to reach the view model before retrieveData runs at the end of this
        // method.
        loadArguments();
        attachListener();
        setupRecyclerView();

        viewModel.retrieveData();

        return binding.getRoot();
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_gallery_details, container, false);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViewModel() {
        GalleryDetailsFragmentComponent
                .builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    private void attachListener() {
        adapter.setClickListener(createListener());
    }

    // Called by the item listener when an image in the grid is clicked
    static void onImageClicked(GalleryDetailsFragment fragment, int position, ViewDataBinding itemBinding) {
        // Static entry point for GalleryDetailsItemListener; position is the adapter index passed
        // to openImage.
        fragment.viewModel.openImage(position);
    }

    private ItemBinder createListener() {
        return GalleryDetailsItemListener.create(this);
    }

    private void loadArguments() {
        viewModel.restoreGalleryId(getArguments());
    }

    public void setupRecyclerView() {
        // If the layout has no grid view, the grid setup is skipped but data is still requested.
        if (binding.galleryGrid != null) {
            binding.galleryGrid.setAdapter(adapter);
            binding.galleryGrid.setItemAnimator(new OvershootItemAnimator());

            // A single very_big_spacing value, in pixels, feeds both the horizontal and the
            // vertical decoration.
            int horizontalSpacingDecoration = getResources().getDimensionPixelSize(R.dimen.very_big_spacing);

            binding.galleryGrid.addItemDecoration(new HorizontalSpacingDecoration(horizontalSpacingDecoration));
            binding.galleryGrid.addItemDecoration(new VerticalSpacingDecoration(horizontalSpacingDecoration, false));
        }
    }
}
