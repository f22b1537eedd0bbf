/*
 * Lists galleries in a grid with endless paging and opens a gallery's details on tap. onCreateView
 * wires the adapter's click and load-more listeners, binds the adapter to the grid and requests
 * the first data. Each load-more callback raises the view model's page by one and requests again.
 * While started, the fragment is registered on the default EventBus, and a Request event resets
 * the adapter's load-more state and reloads the data.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.GalleryBinding;
import quavatro.co.uk.schooljotter.galleries.di.GalleriesComponent;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleriesListViewModel;
import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.request.Request;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragment;

public class GalleryFragment
        extends BaseFragment<GalleriesListViewModel> {
    /**
     * Package-private so the members injector can assign it; both listener classes reach it
     * through this fragment.
     */
    GalleryDashboardAdapter adapter;
    private GalleryBinding binding;

    private void attachListeners() {
        adapter.setClickListener(createItemListener());
        adapter.setLoadMoreListener(createPageListener());
    }

    // Called by the item listener when a gallery is clicked
    static void onGalleryClicked(GalleryFragment fragment, int position, ViewDataBinding itemBinding) {
        // position is the adapter index, handed as is to openDetails.
        fragment.viewModel.openDetails(position);
    }

    private ItemBinder createItemListener() {
        return GalleryItemListener.create(this);
    }

    private IndexListener createPageListener() {
        return GalleryPageListener.create(this);
    }

    // Called by the page listener to load the next page
    static void onLoadMore(GalleryFragment fragment, int index) {
        // The page advances by exactly one per callback, so page 2 becomes 3, and retrieveData
        // then fetches with the new page.
        if (fragment.viewModel != null) {
            fragment.viewModel.increaseCurrentPageBy(1);
            fragment.viewModel.retrieveData();
        }
    }

    private void setupRecyclerView() {
        // Without the grid the adapter is not attached, but the listeners are already set and data
        // is still requested.
        if (binding.galleryGrid != null)
            binding.galleryGrid.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        attachListeners();
        setupRecyclerView();

        viewModel.retrieveData();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViewModel() {
        GalleriesComponent.builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Subscribe
    public void reloadView(Request request) {
        // The reset comes before the reload so the adapter's load-more state starts fresh
        // alongside the reloaded data.
        adapter.resetLoadMore();
        viewModel.reloadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means Request events only arrive
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
