/*
 * Shows the news list in a RecyclerView and pages through it. onCreateView dereferences the
 * adapter, view model and binding right after super.onCreateView, so the injection in
 * initViewModel and the inflation in initViews must have run by then. Clicks and load-more events
 * reach the view model through NewsItemClickListener, NewsPageListener and the static methods
 * here. An EventBus Request, delivered only between onStart and onStop, resets paging and reloads
 * the list.
 */
package quavatro.co.uk.schooljotter.news.ui;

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
import quavatro.co.uk.schooljotter.databinding.NewsListItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.request.Request;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.HorizontalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.VerticalSpacingDecoration;
import quavatro.co.uk.schooljotter.news.di.DaggerNewsComponent;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsListViewModel;

/**
 * Simple fragment which is used for displaying News data to user.
 */
public class NewsFragment extends ViewModelFragment<NewsListViewModel> {
    /**
     * Set by NewsFragment_MembersInjector. It is package-private so the injector can assign it.
     */
    NewsAdapter adapter;
    private NewsFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Listeners are set on the adapter before it is attached to the RecyclerView, and the
        // first page is requested only after both steps.
        setupAdapterListeners();
        setupRecyclerView();
        viewModel.retrieveData();
        return binding.getRoot();
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.news_fragment, container, false);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViewModel() {
        DaggerNewsComponent.builder().appComponent(Application.getInstance().getComponent()).build().inject(this);
    }

    private void setupRecyclerView() {
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The same pixel size spaces items both vertically and horizontally.
        int padding = getResources().getDimensionPixelSize(R.dimen.news_fragment_item_padding_global);
        binding.itemsRecyclerView.addItemDecoration(new VerticalSpacingDecoration(padding));
        binding.itemsRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(padding));
        binding.itemsRecyclerView.setAdapter(adapter);
    }

    private void setupAdapterListeners() {
        adapter.setClickListener(createItemClickListener());
        adapter.setLoadMoreListener(createPageListener());
    }

    private ItemBinder createItemClickListener() {
        return NewsItemClickListener.create(this);
    }

    // Invoked by NewsItemClickListener when a news item is clicked
    static void onNewsItemClicked(NewsFragment fragment, int position, NewsListItemBinding itemBinding) {
        // With no view model the click is dropped instead of failing.
        if (fragment.viewModel != null) {
            fragment.viewModel.onItemClicked(position, itemBinding);
        }
    }

    private IndexListener createPageListener() {
        return NewsPageListener.create(this);
    }

    // Invoked by NewsPageListener to load the next page
    static void onLoadMore(NewsFragment fragment, int index) {
        if (fragment.viewModel != null) {
            // The index is not used. The page counter is advanced before retrieveData, so the
            // request asks for the next page rather than the current one again.
            fragment.viewModel.incrementCurrentPage();
            fragment.viewModel.retrieveData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its views, so the binding is unbound and dropped here.
        // initViews inflates a new one.
        binding.unbind();
        binding = null;
    }

    /**
     * EventBus calls this for each posted Request while the fragment is registered. The adapter's
     * load-more handling is reset before the view model reloads.
     */
    @Subscribe
    public void reloadView(Request request) {
        adapter.resetLoadMore();
        viewModel.reloadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
