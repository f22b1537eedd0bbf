/*
 * Shows a paged list of newsletters in a RecyclerView. initViewModel builds a
 * DaggerNewsletterComponent that injects the view model and adapter, and initViews inflates the
 * layout and creates the page listener. onCreateView then sets up the adapter and the list and
 * starts the first fetch. Reaching the end of the list calls loadNextPage, and item clicks go to
 * the view model. Request events posted on the EventBus while the fragment is started reset paging
 * and reload the data.
 */
package quavatro.co.uk.schooljotter.newsletters.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.request.Request;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.HorizontalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.VerticalSpacingDecoration;
import quavatro.co.uk.schooljotter.newsletters.di.DaggerNewsletterComponent;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterView;

public class NewsletterFragment extends ViewModelFragment<NewsletterView> {

    NewsFragmentBinding binding;
    NewsletterAdapter adapter;
    IndexListener pageListener;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the root is returned from onCreateView for the framework
        // to attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.news_fragment, container, false);
        // The view model must already be injected.
        binding.setViewModel(viewModel);
        pageListener = createPageListener();
    }

    @Override
    protected void initViewModel() {
        DaggerNewsletterComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .injectMembers(this);


    }

    private IndexListener createPageListener() {
        return FragmentPageListener.create(this);
    }

    // Called by FragmentPageListener when the list asks for the next page.
    static void loadNextPage(NewsletterFragment fragment, int index) {
        // The index is not used; the page counter is advanced before the fetch is started.
        fragment.viewModel.incrementCurrentPage();
        fragment.viewModel.retrieveData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // In this class, binding and pageListener are set only in initViews, and the view model
        // only by injection. Both must have run before the setup calls below read them.
        super.onCreateView(inflater, container, savedInstanceState);

        setupAdapter();
        setupRecyclerView();

        viewModel.retrieveData();
        return binding.getRoot();
    }

    private void setupRecyclerView() {

        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int spacingDimension = getResources().getDimensionPixelSize(R.dimen.news_fragment_item_padding_global);

        binding.itemsRecyclerView.addItemDecoration(new VerticalSpacingDecoration(spacingDimension));
        binding.itemsRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(spacingDimension));
        binding.itemsRecyclerView.setAdapter(adapter);
    }

    private void setupAdapter() {

        // Replaces any adapter set by injection with one built on the view model's items and
        // loader model.
        adapter = new NewsletterAdapter(viewModel.getItems(), viewModel.getLoaderItemViewModel());
        adapter.setLoadMoreListener(pageListener);
        ItemBinder itemBinder = createItemClickListener();

        adapter.setClickListener(itemBinder);
    }

    private ItemBinder createItemClickListener() {
        return FragmentItemClickListener.create(this);
    }

    // Called by FragmentItemClickListener when an item of the list is clicked.
    static void onItemClicked(NewsletterFragment fragment, int position, ViewDataBinding item) {
        // A click that arrives while there is no view model is dropped.
        if (fragment.viewModel != null) {
            fragment.viewModel.onItemClick(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        binding = null;
        // The adapter field is kept after the view is gone, so the load-more listener, which holds
        // this fragment, is detached.
        adapter.setLoadMoreListener(null);
    }


    @Subscribe
    public void reloadView(Request request) {

        // The load-more state is reset first, so state left from the old list is not kept through
        // the reload.
        adapter.resetLoadMore();
        viewModel.reloadData();
    }

    @Override
    public void onStop() {

        super.onStop();
        // Paired with register in onStart, so reloadView receives Request events only between
        // onStart and onStop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {

        super.onStart();
        EventBus.getDefault().register(this);
    }
}
