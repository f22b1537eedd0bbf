/*
 * Fragment that shows the dashboard sections in a three-column grid through GridDashboardAdapter
 * with header mode off. Every section is a regular two-of-six-span cell, and no placeholder is
 * ever inserted. initViewModel injects the view model and initViews inflates the binding.
 * setupViews then builds the adapter before the layout manager, because the layout manager takes
 * its span count and span lookup from the adapter. Clicks pass through TableFragmentCallback to
 * the static handleItemClick.
 */
package quavatro.co.uk.schooljotter.injection;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.dashboard.injection.DaggerDashboardInjector;
import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;
import quavatro.co.uk.schooljotter.databinding.FragmentTableStyleBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.VerticalSpacingDecoration;
import quavatro.co.uk.schooljotter.general.utility.RecyclerView.ItemAnimations.SortableGridLayoutManager;

public class TableDashboardFragment extends BaseFragment<DashboardViewModel> {

    private FragmentTableStyleBinding binding;
    private GridDashboardAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        setupViews();

        return binding.getRoot();
    }

    private void setupViews() {
        // The adapter must exist first; setupLayoutManager reads its span count and span lookup.
        setupAdapter();
        setupLayoutManager();
        setupDecoration();
    }

    private void setupDecoration() {
        final int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.table_style_dashboard_items_padding);
        final VerticalSpacingDecoration spacingDecoration = new VerticalSpacingDecoration(verticalSpacing, 3);
        binding.tableList.addItemDecoration(spacingDecoration);
    }

    private void setupLayoutManager() {
        // 3 columns give a span count of 6, read from the adapter.
        final GridLayoutManager layoutManager = new SortableGridLayoutManager(getContext(), adapter.getSpanCount());
        layoutManager.setSpanSizeLookup(adapter.createSpanSizeLookup());
        binding.tableList.setLayoutManager(layoutManager);
    }

    private void setupAdapter() {
        // Header mode false keeps remainder at 0, so every position gets the regular type and a
        // span of 2.
        adapter = new GridDashboardAdapter(viewModel.sections, 3, false);
        adapter.setClickListener(createCallback());
        binding.tableList.setAdapter(adapter);
    }

    private ItemBinder createCallback() {
        return TableFragmentCallback.create(this);
    }

    static void handleItemClick(TableDashboardFragment fragment, int position, ViewDataBinding item) {
        // A click is ignored when no view model has been injected.
        if (fragment.viewModel != null) {
            fragment.viewModel.onSectionClicked(position);
        }
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_table_style, container, false);
        // No executePendingBindings follows, so the view model reaches the views on the binding's
        // next scheduled pass.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initViewModel() {
        // Builds a new injector for each call, which injects this fragment with a newly cached
        // view model provider.
        DaggerDashboardInjector.builder()
                .appModule(Application.getInstance().getComponent())
                .build()
                .injectTableFragment(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the binding and the adapter so that neither outlives the destroyed view.
        binding.unbind();
        binding = null;
        adapter = null;
    }

}
