/*
 * Fragment that shows the dashboard sections as a horizontal list. initViewModel injects the view
 * model through a new DaggerDashboardInjector, and initViews inflates the binding with it. Clicks
 * pass from the adapter to HorizontalFragmentCallback and then to handleItemClick, which hands the
 * position to the view model. onDestroyView detaches the listener and drops the adapter and
 * binding.
 */
package quavatro.co.uk.schooljotter.injection;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.dashboard.injection.DaggerDashboardInjector;
import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;
import quavatro.co.uk.schooljotter.databinding.ScrollableStyleBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.HorizontalSpacingDecoration;

public class HorizontalDashboardFragment extends BaseFragment<DashboardViewModel> {

    private ScrollableStyleBinding binding;
    private HorizontalDashboardAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupRecyclerView reads binding and viewModel, so it must run after super.onCreateView
        // has set them up.
        super.onCreateView(inflater, container, savedInstanceState);

        setupRecyclerView();

        return binding.getRoot();
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scrollable_style, container, false);
        binding.setViewModel(viewModel);
        // Applies the view model to the views at once rather than on the next scheduled binding
        // pass.
        binding.executePendingBindings();
    }

    @Override
    protected void initViewModel() {
        // A new injector is built on every call, so each call yields a new view model provider.
        DaggerDashboardInjector.builder()
                .appModule(Application.getInstance().getComponent())
                .build()
                .injectHorizontalFragment(this);
    }

    private void setupRecyclerView() {
        // The adapter is given the view model's sections collection itself, so changes to that
        // collection reach the list.
        adapter = new HorizontalDashboardAdapter(viewModel.sections);
        adapter.setClickListener(createCallback());
        binding.recyclerView.setAdapter(adapter);

        // Horizontal and not reversed, so the first section is at the start of the row.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        final int spacing = getResources().getDimensionPixelSize(R.dimen.big_spacing);
        final HorizontalSpacingDecoration spacingDecoration = new HorizontalSpacingDecoration(spacing);
        binding.recyclerView.addItemDecoration(spacingDecoration);
    }

    /**
     * Static so the callback can reach the view model without holding a lambda; only the position
     * is passed on.
     */
    static void handleItemClick(HorizontalDashboardFragment fragment, int position, ViewDataBinding item) {
        fragment.viewModel.onSectionClicked(position);
    }

    private ItemBinder createCallback() {
        return HorizontalFragmentCallback.create(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the listener first stops the adapter's callback from keeping a reference to
        // this fragment.
        adapter.setClickListener(null);
        adapter = null;

        // Unbinding and then nulling the binding releases the destroyed view hierarchy.
        binding.unbind();
        binding = null;
    }
}
