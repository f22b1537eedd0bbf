/*
 * Shows a paged list of map entries in a RecyclerView, with a view model and adapter injected
 * through the map UI component. onCreateView lets the base create the binding and page listener,
 * wires the adapter's load-more and click callbacks to the two small listener classes, lays out
 * the list and asks for data. Those listeners call back into the static loadNextPage and openItem,
 * which drive the view model. While started, the fragment is subscribed to EventBus and reloads on
 * each Request event; onDestroyView drops the binding and the adapter.
 */
package quavatro.co.uk.schooljotter.maps.ui;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.NewsFragmentBinding;
import quavatro.co.uk.schooljotter.general.presentation.request.Request;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.HorizontalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.VerticalSpacingDecoration;
import quavatro.co.uk.schooljotter.maps.di.DaggerMapUiComponent;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapListViewModel;

public class MapFragment extends ViewModelFragment<MapListViewModel> {

    /**
     * Package-private so the members injector can assign it directly.
     */
    MapsAdapter adapter;

    private NewsFragmentBinding binding;
    /**
     * Created in initViews and given to the adapter as its load-more callback.
     */
    private IndexListener pageListener;


    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.news_fragment, container, false);
        binding.setViewModel(viewModel);
        pageListener = createPageListener();
    }

    @Override
    protected void initViewModel() {
        DaggerMapUiComponent
                .builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // bindAdapter reads pageListener, which initViews sets, so the base onCreateView has to
        // have run initViews first.
        bindAdapter();
        setupRecyclerView();
        viewModel.retrieveData();
        return binding.getRoot();
    }

    private IndexListener createPageListener() {
        return MapFragmentPageListener.create(this);
    }

    // Used by MapFragmentPageListener to load the next page.
    static void loadNextPage(MapFragment fragment, int index) {
        // The page is advanced before retrieving, so the request is for the following page rather
        // than the current one again.
        fragment.viewModel.incrementCurrentPage();
        fragment.viewModel.retrieveData();
    }

    private void setupRecyclerView() {
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // One spacing value from the dimension resource is used for both the vertical and
        // horizontal gaps.
        int defaultSpacing = getResources().getDimensionPixelSize(R.dimen.news_fragment_item_padding_global);
        VerticalSpacingDecoration verticalSpacingDecoration = new VerticalSpacingDecoration(defaultSpacing);
        binding.itemsRecyclerView.addItemDecoration(verticalSpacingDecoration);

        HorizontalSpacingDecoration horizontalSpacingDecoration = new HorizontalSpacingDecoration(defaultSpacing);
        binding.itemsRecyclerView.addItemDecoration(horizontalSpacingDecoration);

        binding.itemsRecyclerView.setAdapter(adapter);
    }

    private void bindAdapter() {
        adapter.setLoadMoreListener(pageListener);
        adapter.setClickListener(createItemListener());
    }

    // Used by MapFragmentItemListener to open the map at the given position.
    static void openItem(MapFragment fragment, int position, ViewDataBinding binding) {
        fragment.viewModel.openMap(position);
    }

    private ItemBinder createItemListener() {
        return MapFragmentItemListener.create(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the layout's references to the view model, and the field is nulled so
        // the destroyed view is not held.
        binding.unbind();
        binding = null;
        // The page listener holds this fragment, so it is detached from the adapter before the
        // adapter reference is dropped.
        adapter.setLoadMoreListener(null);
        adapter = null;
    }

    /**
     * Reloads the list on a Request event, but only while the fragment is started.
     */
    @Subscribe
    public void reloadView(Request event) {
        viewModel.reloadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop so each start registers exactly once; EventBus rejects a second
        // register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
