package quavatro.co.uk.schooljotter.settings.view;

import android.os.Bundle;
import android.support.b.s;
import android.support.b.y;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.List;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.SettingsFragmentBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.LoadingCallbacks;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable.LinearLayoutManagerWithDelegate;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations.DividerDecoration;
import quavatro.co.uk.schooljotter.settings.di.SettingsComponent;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSectionViewModel;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSettingsViewModel;

/**
 * Shows the notification sections as an expandable list and animates the content layout on reload
 * and on loading the next page.
 */
public class SettingsFragment extends ViewModelFragment<NotificationSettingsViewModel>
        implements LoadingCallbacks {

    /**
     * Set by SettingsFragment_MembersInjector during initViewModel, not created here.
     */
    CategoryAdapter adapter;

    private SettingsFragmentBinding binding;
    private LinearLayoutManagerWithDelegate layoutManager;
    private y expandTransitions;
    private y collapseTransitions;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.e();
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy; binding is
        // only valid between onCreateView and onDestroyView.
        binding = null;
    }

    @Override protected void initViews(final LayoutInflater inflater, final ViewGroup container) {
        binding = (SettingsFragmentBinding) android.a.e.a(inflater, R.layout.settings_fragment, container, false);
        binding.setViewModel(viewModel);
    }

    @Override protected void initViewModel() {
        SettingsComponent.builder()
                .applicationComponent(Application.getInstance().getComponent())
                .build()
                .injectMembers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before the steps below, which all read binding and expect it to be set.
        super.onCreateView(inflater, container, savedInstanceState);
        // Transitions are built before anything can reach reload or loadNextPage, where canAnimate
        // also rejects them while they are null.
        createTransitions();
        setupRecyclerView();
        observeSettings();
        // The sections are requested only after the observer is subscribed.
        viewModel.retrieveData();

        return binding.f();
    }

    private void observeSettings() {
        // Results are observed on the scheduler chosen here before updateCategories touches the
        // adapter.
        io.b.b.b_2 subscription = viewModel.getSections()
                .observeOn(io.b.a.b.a_2.a())
                .subscribe(SettingsListConsumer.create(this));
        disposables.a(subscription);
    }

    /*package*/ void updateCategories(List<NotificationSectionViewModel> sections) {
        // The diff is computed before the new sections are added, so it compares the adapter's
        // earlier contents with the new list.
        android.support.v7.g.b_2.b_3 result = adapter.calculateDiff(sections);
        adapter.b().addAll(sections);
        result.a(new android.support.v7.g.c_2() {
            @Override public void a(int position, int count) {
                adapter.f(position, count);
            }

            @Override public void b(int position, int count) {
                // The b and c callbacks both go to adapter.g with the same position and count.
                adapter.g(position, count);
            }

            @Override public void c(int position, int count) {
                adapter.g(position, count);
            }

            @Override public void a(int position, int count, Object payload) {
                // The payload is not passed on; only the position and count reach the adapter.
                adapter.h(position, count);
            }
        });
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManagerWithDelegate(getContext()) {
            @Override public void c(RecyclerView.o recycler, RecyclerView.t state) {
                // Only IndexOutOfBoundsException and IllegalStateException are caught and logged
                // here; any other exception still propagates.
                try {
                    super.c(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    d.a.a_2.c("recycler Index out of bounds while sorting exception");
                } catch (IllegalStateException e) {
                    d.a.a_2.c("illegal state");
                }
            }
        };
        binding.sectionsRecycler.setLayoutManager(layoutManager);
        binding.sectionsRecycler.setAdapter(adapter);
        // The recycler does not take part in nested scrolling, so an enclosing scrolling parent
        // moves it as a whole.
        binding.sectionsRecycler.setNestedScrollingEnabled(false);
        // With no item animator, RecyclerView applies changes without its default item animations.
        binding.sectionsRecycler.setItemAnimator(null);

        DividerDecoration decoration = new DividerDecoration(getContext(),
                android.support.v4.c.a_2.c(getContext(), R.color.primaryTextColor));
        binding.sectionsRecycler.a(decoration);
    }

    @Override public void onStart() {
        super.onStart();
        // The layout manager has a delegate only between onStart and onStop, so it can reach the
        // fragment only while the fragment is started.
        layoutManager.setDelegate(this);
    }

    @Override public void onStop() {
        super.onStop();
        layoutManager.setDelegate(null);
    }

    private void createTransitions() {
        expandTransitions = new y();
        // Both sets use the same setting and the same two transitions; collapse adds them in
        // reverse order.
        expandTransitions.a(1);
        expandTransitions.a(new android.support.b.b_2());
        expandTransitions.a(new android.support.b.f());

        collapseTransitions = new y();
        collapseTransitions.a(1);
        collapseTransitions.a(new android.support.b.f());
        collapseTransitions.a(new android.support.b.b_2());
    }

    private boolean canAnimate(y transitions) {
        // Both the content layout and the transition set must exist; if either is missing, the
        // change is not animated.
        return binding.contentLayout != null && transitions != null;
    }

    @Override public void reload() {
        // Reload uses the expand transitions.
        if (canAnimate(expandTransitions))
            s.a(binding.contentLayout, expandTransitions);
    }

    @Override public void loadNextPage() {
        // Loading the next page uses the collapse transitions.
        if (canAnimate(collapseTransitions))
            s.a(binding.contentLayout, collapseTransitions);
    }
}
