/*
 * Shows a paged list of contacts with an injected list view model and ContactsListAdapter,
 * inflated into the news_fragment layout. The adapter's click and load-more callbacks route back
 * into this fragment. Reaching the end increments the view model's page and fetches again. While
 * started, the fragment is registered on the default EventBus, and any Request event reloads the
 * data. onDestroyView detaches the listener and drops the adapter and binding.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.contacts.injection.ContactListComponent;
import quavatro.co.uk.schooljotter.contacts.injection.ContactListInjector;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactListViewModel;
import quavatro.co.uk.schooljotter.databinding.NewsFragmentBinding;
import quavatro.co.uk.schooljotter.databinding.RowContactBinding;
import quavatro.co.uk.schooljotter.general.presentation.request.Request;
import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.HorizontalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.VerticalSpacingDecoration;

public class ContactsFragment extends ViewModelFragment<ContactListViewModel> {

    ContactsListAdapter adapter;

    /**
     * Set in initViews and cleared in onDestroyView.
     */
    NewsFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The adapter and binding used here are set by initViewModel and initViews, so both must
        // be non-null by this point.
        setupListeners();
        setupRecyclerView();

        // The first page is requested only after the adapter is attached, so results have
        // somewhere to show.
        viewModel.retrieveData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the view model's busy flag every time the fragment resumes.
        viewModel.setBusy(false);
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, com.quavatro.schooljotter.ballynahinch8802.R.layout.news_fragment, container, false);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViewModel() {
        ContactListInjector component = ContactListComponent.builder()
            .setAppComponent(Application.getInstance().getComponent())
            .build();

        component.injectList(this);
    }

    private void setupRecyclerView() {
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int spacing = getResources().getDimensionPixelSize(com.quavatro.schooljotter.ballynahinch8802.R.dimen.news_fragment_item_padding_global);
        binding.itemsRecyclerView.addItemDecoration(new VerticalSpacingDecoration(spacing));
        // The same pixel size pads items both vertically and horizontally.
        binding.itemsRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(spacing));
        binding.itemsRecyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        adapter.setClickListener(createItemListener());
        adapter.setLoadMoreListener(createLoadMoreListener());
    }

    private IndexListener createLoadMoreListener() {
        return ContactsFragmentDayListener.create(this);
    }

    void loadNextPage() {
        // The page number is advanced before the fetch so the request asks for the next page, for
        // example page 0 followed by page 1.
        viewModel.incrementCurrentPage();
        viewModel.retrieveData();
    }

    private ItemBinder createItemListener() {
        return ContactsFragmentItemListener.create(this);
    }

    void onContactClicked(int position, RowContactBinding rowBinding) {
        // With no view model set, the click is ignored and nothing is logged.
        if (viewModel != null) {
            viewModel.onItemClick(position, rowBinding);
            timber.log.Timber.d("contact click");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the listener stops the adapter from holding this fragment through
        // ContactsFragmentDayListener.
        adapter.setLoadMoreListener(null);
        adapter = null;

        // Unbinding releases the binding's hold on the view model and views before the reference
        // is cleared.
        binding.unbind();
        binding = null;
    }

    /**
     * Called for every Request posted while the fragment is registered between onStart and onStop;
     * the event's contents are not read.
     */
    @Subscribe
    public void reloadView(Request request) {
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
