/*
 * Shows the notification settings as an expandable list of sections. initViewModel injects the
 * fragment's members through SettingsComponent. onCreateView then builds the transitions, sets up
 * the RecyclerView, subscribes to the sections on the main thread and asks for data. Each emitted
 * list reaches updateCategories through SettingsListConsumer, which diffs it, swaps the adapter's
 * list and sends range notifications. reload and loadNextPage start delayed transitions on the
 * content layout.
 */
package quavatro.co.uk.schooljotter.settings.view;

import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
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

public class SettingsFragment extends ViewModelFragment<NotificationSettingsViewModel>
        implements LoadingCallbacks {

    /**
     * Package-private so SettingsFragment_MembersInjector can assign it.
     */
    CategoryAdapter adapter;

    private SettingsFragmentBinding binding;
    private LinearLayoutManagerWithDelegate layoutManager;
    private TransitionSet expandTransitions;
    private TransitionSet collapseTransitions;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and clearing the binding releases the destroyed view hierarchy; initViews
        // inflates a fresh one for the next view.
        binding.unbind();
        binding = null;
    }

    @Override protected void initViews(final LayoutInflater inflater, final ViewGroup container) {
        // Binds the view model into the layout, so viewModel must already be set when this runs.
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false);
        binding.setViewModel(viewModel);
    }

    @Override protected void initViewModel() {
        // Builds the settings component on top of the application component and injects this
        // fragment's fields.
        SettingsComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .injectMembers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The steps below rely on binding, adapter and viewModel already being set at this point.
        createTransitions();
        setupRecyclerView();
        observeSettings();
        // Data is requested only after the sections subscription exists, so lists emitted in
        // response reach updateCategories.
        viewModel.retrieveData();

        return binding.getRoot();
    }

    private void observeSettings() {
        // Delivery moves to the main thread because updateCategories changes the adapter's list
        // and notifies it.
        io.reactivex.disposables.Disposable subscription = viewModel.getSections()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SettingsListConsumer.create(this));
        disposables.add(subscription);
    }

    /*package*/ void updateCategories(List<NotificationSectionViewModel> sections) {
        // The diff is computed while the adapter still holds the old sections; computed after the
        // clear, it would compare against an empty list.
        android.support.v7.util.DiffUtil.DiffResult result = adapter.calculateDiff(sections);
        // The old sections are dropped first: the diff reports them all as removed.
        adapter.getParentList().clear();
        adapter.getParentList().addAll(sections);
        result.dispatchUpdatesTo(new android.support.v7.util.ListUpdateCallback() {
            @Override public void onInserted(int position, int count) {
                adapter.notifyParentRangeInserted(position, count);
            }

            @Override public void onRemoved(int position, int count) {
                // onRemoved goes to notifyParentRangeRemoved; onMoved is sent as a removal of one
                // section followed by its insertion at the destination.
                adapter.notifyParentRangeRemoved(position, count);
            }

            @Override public void onMoved(int fromPosition, int toPosition) {
                adapter.notifyParentRangeRemoved(fromPosition, 1);
                adapter.notifyParentRangeInserted(toPosition, 1);
            }

            // The payload is ignored; only the changed range is notified.
            @Override public void onChanged(int position, int count, Object payload) {
                adapter.notifyParentRangeChanged(position, count);
            }
        });
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManagerWithDelegate(getContext()) {
            @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Index and state exceptions thrown during layout are logged, and that layout pass
                // ends without crashing.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    timber.log.Timber.i("recycler Index out of bounds while sorting exception");
                } catch (IllegalStateException e) {
                    timber.log.Timber.i("illegal state");
                }
            }
        };
        binding.sectionsRecycler.setLayoutManager(layoutManager);
        binding.sectionsRecycler.setAdapter(adapter);
        // With nested scrolling off and no item animator, row changes appear without
        // RecyclerView's default item animations.
        binding.sectionsRecycler.setNestedScrollingEnabled(false);
        binding.sectionsRecycler.setItemAnimator(null);

        DividerDecoration decoration = new DividerDecoration(getContext(),
                android.support.v4.content.ContextCompat.getColor(getContext(), R.color.primaryTextColor));
        binding.sectionsRecycler.addItemDecoration(decoration);
    }

    @Override public void onStart() {
        super.onStart();
        // The fragment is the layout manager's delegate only while started; onStop sets the
        // delegate back to null.
        layoutManager.setDelegate(this);
    }

    @Override public void onStop() {
        super.onStop();
        layoutManager.setDelegate(null);
    }

    private void createTransitions() {
        expandTransitions = new TransitionSet();
        // Ordering 1 is TransitionSet's sequential ordering: expansion runs the bounds change and
        // then the fade, and collapse runs the fade and then the bounds change.
        expandTransitions.setOrdering(1);
        expandTransitions.addTransition(new android.support.transition.ChangeBounds());
        expandTransitions.addTransition(new android.support.transition.Fade());

        collapseTransitions = new TransitionSet();
        collapseTransitions.setOrdering(1);
        collapseTransitions.addTransition(new android.support.transition.Fade());
        collapseTransitions.addTransition(new android.support.transition.ChangeBounds());
    }

    private boolean canAnimate(TransitionSet transitions) {
        // False until createTransitions has run, or when the layout has no content view.
        return binding.contentLayout != null && transitions != null;
    }

    @Override public void reload() {
        // Animates the next layout change of the content with the expand set; loadNextPage uses
        // the collapse set.
        if (canAnimate(expandTransitions))
            TransitionManager.beginDelayedTransition(binding.contentLayout, expandTransitions);
    }

    @Override public void loadNextPage() {
        if (canAnimate(collapseTransitions))
            TransitionManager.beginDelayedTransition(binding.contentLayout, collapseTransitions);
    }
}
