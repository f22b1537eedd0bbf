/*
 * Shows the paged list of links. initViewModel builds a DaggerLinksComponent that injects the view
 * model and adapter, and initViews inflates the layout and binds the view model. onCreateView
 * wires the adapter to the RecyclerView and requests data. The adapter's load-more callback,
 * onIndexSelected, advances the page and fetches again. A Request posted on the default EventBus
 * while the fragment is started reloads everything, and onDestroyView releases the binding, the
 * listeners and the adapter.
 */
package quavatro.co.uk.schooljotter.links.ui;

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
import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.request.Request;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.HorizontalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.VerticalSpacingDecoration;
import quavatro.co.uk.schooljotter.links.di.DaggerLinksComponent;
import quavatro.co.uk.schooljotter.links.presentation.LinkItemClickListener;

public class LinksFragment extends ViewModelFragment<LinkItemClickListener> implements IndexListener {

    //region Instance variables
    private NewsFragmentBinding binding;
    /**
     * Package-private so LinksFragmentInjector can assign it. It is null before injection and
     * after onDestroyView.
     */
    LinksAdapter adapter;
    /**
     * Kept in a field so onDestroyView can clear it along with the adapter's reference to it.
     */
    private ItemBinder itemClickListener;

    //endregion

    //region Lifecycle
    @Override
    protected void initViewModel() {
        // A new component is built on every call, so each call yields a fresh view model and
        // adapter rather than earlier cached ones.
        DaggerLinksComponent.builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base onCreateView runs first; setUpView and the fetch below read binding, adapter
        // and viewModel, so these must be set by then.
        super.onCreateView(inflater, container, savedInstanceState);
        setUpView();
        viewModel.retrieveData();
        return binding.getRoot();
    }//onCreateView()

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's listeners are cleared before the adapter field is nulled. Otherwise the
        // adapter would keep pointing back at this fragment and its lambda after the view is gone.
        binding.unbind();
        binding = null;
        adapter.setLoadMoreListener(null);
        adapter.setClickListener(null);
        itemClickListener = null;
        adapter = null;
    }//onDestroyView()
    //endregion

    //region Views
    private void setUpView() {
        itemClickListener = createItemClickListener();
        // The fragment itself is the load-more listener, so the adapter's page requests arrive in
        // onIndexSelected.
        adapter.setLoadMoreListener(this);
        adapter.setClickListener(itemClickListener);
        binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same pixel padding feeds both decorations, spacing items vertically and
        // horizontally.
        int padding = getResources().getDimensionPixelSize(R.dimen.news_fragment_item_padding_global);
        binding.itemsRecyclerView.addItemDecoration(new VerticalSpacingDecoration(padding));
        binding.itemsRecyclerView.addItemDecoration(new HorizontalSpacingDecoration(padding));
        binding.itemsRecyclerView.setAdapter(adapter);
    }

    private ItemBinder createItemClickListener() {
        // Only the position is forwarded to the view model; the row binding argument is ignored.
        return (position, itemBinding) -> viewModel.onItemClick(position);
    }//createItemClickListener

    //endregion

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.news_fragment, container, false);
        // The layout is bound to the view model, so the view model must already be injected when
        // initViews runs.
        binding.setViewModel(viewModel);
    }//initViews()

    //region Retrieve Data

    @Override
    public void onIndexSelected(int index) {
        // Advances the page counter before fetching, so the request asks for the next page instead
        // of repeating the current one.
        viewModel.incrementCurrentPage();
        viewModel.retrieveData();
    }

    /**
     * Any Request posted to the default EventBus triggers a full reload; the event's contents are
     * not read.
     */
    @Subscribe
    public void reloadView(Request sectionChange) {
        viewModel.reloadData();
    }
    //endregion

    //region Base Fragment Setup
    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so reload events are not delivered while
        // the fragment is stopped.
        EventBus.getDefault().register(this);
    }//onStart()

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }//onStop()

    //endregion

}// LinksFragment
