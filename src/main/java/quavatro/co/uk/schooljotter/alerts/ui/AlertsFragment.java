/*
 * Screen that lists alerts: it injects its view model and adapter, sets up a RecyclerView, and
 * listens to the view model's alert lists. Each list that passes a size filter on the main thread
 * becomes a diff, which is applied to the adapter on the UI thread. Each loadMoreEvents emission
 * asks the view model for the next page. A Request posted on the EventBus while the fragment is
 * started triggers a refresh.
 */
package quavatro.co.uk.schooljotter.alerts.ui;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.alerts.di.DaggerAlertsComponent;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertsViewModel;
import quavatro.co.uk.schooljotter.databinding.CommonListBinding;
import quavatro.co.uk.schooljotter.general.presentation.request.Request;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.DiffAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.HorizontalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.VerticalSpacingDecoration;
import quavatro.co.uk.utils.LinearLayoutManagerWrapper;

public class AlertsFragment extends ViewModelFragment<AlertsViewModel>{
    /**
     * AlertsUpdateRunnable and AdapterSizePredicate read this field directly.
     */
    @Inject
    DiffAdapter<AlertItemViewModel,DataBindingViewHolder> adapter;

    /**
     * Set in initViews; the later steps of onCreateView read it, so it must be filled by the time
     * super.onCreateView returns.
     */
    CommonListBinding binding;



    @Override
    protected void initViewModel() {
        DaggerAlertsComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding= CommonListBinding.inflate(inflater,container,false);
        binding.setViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // Must come first, because setupRecyclerView, subscribeToAlerts and load use binding and
        // viewModel.
        super.onCreateView(inflater,container,savedState);
        setupRecyclerView();
        // The subscription comes before load because the view model publishes through a
        // PublishSubject, which does not replay, so a list published before subscribing would be
        // lost.
        subscribeToAlerts();
        viewModel.load();
        return binding.getRoot();
    }

    private void setupRecyclerView(){
        int itemSpacing = getResources().getDimensionPixelSize(R.dimen.news_fragment_item_padding_global);

        binding.itemsList.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        binding.itemsList.addItemDecoration( new VerticalSpacingDecoration(itemSpacing));
        binding.itemsList.addItemDecoration(new HorizontalSpacingDecoration(itemSpacing));
        // The emitted page number is ignored; the view model keeps its own page count.
        disposables.add(adapter.loadMoreEvents()
                .subscribe(page -> reloadAlerts(page)));
        binding.itemsList.setAdapter(adapter);

    }

    public void subscribeToAlerts(){
        Disposable alertsSubscription = viewModel.alertsObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(AdapterSizePredicate.create(this))
                .subscribe(AlertsUpdateConsumer.create(this));
        disposables.add(alertsSubscription);
    }

    public void onAlertsUpdated(List<AlertItemViewModel> items) {
        timber.log.Timber.v( "attachToDataChanges update");
        // The diff is computed before setItems replaces the adapter's items, and it is dispatched
        // afterwards from AlertsUpdateRunnable.
        DiffUtil.DiffResult calculation= adapter.calculateDiff(items);
        adapter.setItems(items);

        getActivity().runOnUiThread(AlertsUpdateRunnable.create(this,calculation));

    }

    private void reloadAlerts(int page){
        viewModel.loadNextPage();
    }
    @Subscribe
    public void reloadView(Request event) {
        viewModel.refresh();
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
