/*
 * Keeps the navigation sections in the section holder in step with a list fetched from the server,
 * and falls back to a cached copy or the registry defaults when it has to. onHandleIntent reads
 * the firstSync extra, builds a Retrofit callback and sends a request carrying the attachments;
 * the reply arrives later in that callback. A usable reply is cached as JSON, merged with the
 * footer sections and synced into the primary and secondary lists, which marks the application
 * ready. Each sync removes, updates and appends entries in place, then re-sorts. On a first sync,
 * loading events bracket the request and the dashboard is requested afterwards.
 */
package quavatro.co.uk.schooljotter.sections.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.NavigationRequestEvent;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.utility.NavigationSectionRegistry;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.sections.interfaces.AttachmentsSource;
import quavatro.co.uk.schooljotter.sections.di.DaggerSectionsComponent;
import quavatro.co.uk.schooljotter.sections.di.SectionsModule;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.sections.requests.SectionsRequest;
import quavatro.co.uk.schooljotter.sections.state.NavigationState;

public class NavigationSynchronizationIntentService extends IntentService {
    /**
     * These fields are filled by the members injector through the inject call in the constructor;
     * they are package-private so that injector, in the same package, can set them.
     */
    Gson gson;
    AttachmentsSource attachmentProvider;
    PreferenceStore preferences;
    Retrofit retrofit;
    NavigationSectionHolder navigationSectionRepository;
    SectionsSettingsService settingsService;
    private Callback<NavigationState> syncCallback;
    /**
     * Read by the callback after onHandleIntent has returned, to decide whether to end the loading
     * state and open the dashboard.
     */
    private boolean isFirstSync;

    public NavigationSynchronizationIntentService() {
        super("NavigationSyncService");
        // Injection runs in the constructor, so Application.getInstance() must already return an
        // instance whose component is built when the service is created.
        DaggerSectionsComponent
                .builder()
                .sectionsModule(new SectionsModule())
                .component(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // The flag is written only when the extra is present; otherwise the field keeps the
            // value it already held.
            if (intent.getExtras().containsKey("firstSync")) {
                isFirstSync = intent.getBooleanExtra("firstSync", false);
            }
        }
        syncCallback = createCallback();
        requestSections();
    }

    private Callback<NavigationState> createCallback() {
        return new Callback<NavigationState>() {
            @Override
            public void onResponse(Call<NavigationState> call, Response<NavigationState> response) {
                handleResponse(response);
                // On a first sync both outcomes end the loading state started in requestSections
                // and request the dashboard, whether the call succeeded or failed.
                if (isFirstSync) {
                    EventBus.getDefault().post(new LoadingStateEvent(false));
                    postDashboardSelected();
                }
            }

            @Override
            public void onFailure(Call<NavigationState> call, Throwable t) {
                onSyncFailure();
                if (isFirstSync) {
                    EventBus.getDefault().post(new LoadingStateEvent(false));
                    postDashboardSelected();
                }
            }
        };
    }

    private void postDashboardSelected() {
        EventBus.getDefault()
                .post(new NavigationRequestEvent("dashboard",
                        R.id.nav_dashboard,
                        FragmentFactory.slideAnimations));
    }

    private void handleResponse(Response<NavigationState> response) {
        if (isValidResponse(response)) {
            NavigationState state = response.body();
            if (state != null) {
                // The state is cached before the footer sections are merged into it, so the stored
                // JSON holds only the server's sections; a later load from the cache merges the
                // footers again without doubling them.
                cacheSections(state);
                mergeDefaultSections(state);
                Application.getInstance().setReady(true);
            }
        }
    }

    // Falls back to the cached or default sections whenever the response can't be used.
    private boolean isValidResponse(Response<NavigationState> response) {
        if (response == null) {
            loadCachedOrDefaultSections();
            return false;
        }
        NavigationState state = response.body();
        if (state == null
                || state.getOtherSections() == null
                || state.getSections() == null) {
            loadCachedOrDefaultSections();
            return false;
        }
        // Only a selected index of exactly 1 is accepted; any other value is handled like an
        // unusable body.
        if (state.getSelectedIndex() != 1) {
            loadCachedOrDefaultSections();
            return false;
        }
        return true;
    }

    private void cacheSections(NavigationState state) {
        String data = gson.toJson(state);
        preferences.putString("navigationSections", data);
    }

    /**
     * Acts only while the application is not yet ready: once a sync or a fallback has filled the
     * lists, a later failure leaves them as they are. A cache entry that can't be parsed into both
     * lists falls back to the registry defaults.
     */
    private void loadCachedOrDefaultSections() {
        if (preferences.contains("navigationSections") && !Application.getInstance().getReady()) {
            NavigationState navigationState = readCachedSections();
            if (navigationState == null
                    || navigationState.getOtherSections() == null
                    || navigationState.getSections() == null) {
                useDefaultSections();
            } else {
                mergeDefaultSections(navigationState);
            }
        } else if (!Application.getInstance().getReady()) {
            useDefaultSections();
        }
    }

    private NavigationState readCachedSections() {
        // A missing or empty cache entry yields null, which the caller treats as unusable.
        String cachedJson = preferences.getString("navigationSections", "");
        return TextUtils.isEmpty(cachedJson) ? null :
                gson.fromJson(cachedJson, NavigationState.class);
    }

    private void useDefaultSections() {
        List<NavigationSection> primarySections = NavigationSectionRegistry.getAllSectionsSorted();
        syncSections(navigationSectionRepository.getPrimarySections(), primarySections);
        List<NavigationSection> secondarySections = NavigationSectionRegistry.getMainSections();
        syncSections(navigationSectionRepository.getSecondarySections(), secondarySections);
        Application.getInstance().setReady(true);
    }

    private void onSyncFailure() {
        loadCachedOrDefaultSections();
    }

    private void mergeDefaultSections(NavigationState state) {
        // The registry's footer sections are appended to the primary list of state, so state
        // itself is changed before it is synced.
        List<NavigationSection> mainSections = NavigationSectionRegistry.getFooterSections();
        state.getSections().addAll(mainSections);
        syncSections(navigationSectionRepository.getPrimarySections(), state.getSections());
        syncSections(navigationSectionRepository.getSecondarySections(),
                state.getOtherSections());
    }

    /* Synchronize 2 sets of NavigationSection items, the current ones and the new ones.
     * - Removes sections from the current ones if they are not in the new
     * - Adds sections from new if they are not found in the current ones
     * - Updates sections in the current ones that have the same id but differ in the new.
     */
    private void syncSections(List<NavigationSection> sections, List<NavigationSection> other) {
        // The non-short-circuit | runs all three steps even after one reports a change, in the
        // order remove, update, add. Example: current [A order 1, B order 2], new [B order 5, C]:
        // A is removed, B takes order 5 and reports a change, and C is appended, giving [B, C]
        // before sorting.
        boolean changed = removeOutdatedSections(sections, other)
                | updateChangedSections(sections, other)
                | addNewSections(sections, other);
        if (changed) {
            // The list is sorted only when something changed, so an unchanged list keeps its
            // current order. The sorted order is set back item by item, so that the list's
            // observers (the drawer, the dashboard) hear of it: sorting in place tells them nothing.
            List<NavigationSection> sorted = new ArrayList<>(sections);
            Collections.sort(sorted);
            for (int i = 0; i < sorted.size(); i++) sections.set(i, sorted.get(i));
        }
    }

    private boolean removeOutdatedSections(List<NavigationSection> sections,
                                           List<NavigationSection> other) {
        boolean changed = false;
        // Outdated sections are collected first and removed afterwards, so the list isn't changed
        // while the stream walks it.
        List<NavigationSection> toDelete = Stream
                .of(sections)
                .filterNot(SectionInListPredicate.of(other))
                .collect(Collectors.<NavigationSection>toList());
        if (toDelete.size() > 0) {
            changed = true;
            Stream.of(toDelete).forEach(SectionRemover.of(sections));
        }
        return changed;
    }

    private boolean addNewSections(List<NavigationSection> sections, List<NavigationSection> other) {
        boolean changed = false;
        // A section of other counts as new when contains on the current list finds no equal
        // element, so this step goes by NavigationSection's equals rather than by its id.
        List<NavigationSection> toAdd = Stream
                .of(other)
                .filterNot(SectionContainsPredicate.of(sections))
                .collect(Collectors.<NavigationSection>toList());
        if (toAdd.size() > 0) {
            changed = true;
            sections.addAll(toAdd);
        }
        return changed;
    }

    private boolean updateChangedSections(List<NavigationSection> sections,
                                          List<NavigationSection> other) {
        boolean changed = false;
        // Only a change of order sets the flag: other fields are copied by update without setting
        // it, so such edits alone don't cause a re-sort. The match predicate skips entries for
        // which isEqualTo is true.
        for (NavigationSection section : sections) {
            Optional<NavigationSection> matchingSection = Stream.of(other)
                    .filter(SectionMatchPredicate.of(section))
                    .findFirst();
            if (matchingSection.isPresent()) {
                changed |= matchingSection.get().getOrder() != section.getOrder();
                section.update(matchingSection.get());
            }
        }
        return changed;
    }

    private void requestSections() {
        SectionsRequest request = SectionsSettingsService.createRequest();
        // The attachments from the source become a Gson tree and are placed in the request before
        // it is sent.
        request.setAttachment(gson.toJsonTree(attachmentProvider.getAttachments()));
        // enqueue returns at once, so onHandleIntent can finish before the callback runs.
        settingsService.fetchSections(request, syncCallback);
        if (isFirstSync) {
            EventBus.getDefault().post(new LoadingStateEvent(true));
        }
    }
}
