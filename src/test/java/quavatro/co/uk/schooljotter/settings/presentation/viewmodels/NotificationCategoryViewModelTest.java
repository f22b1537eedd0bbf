/*
 * Builds a NotificationCategoryViewModel for one enabled category and toggles it off, reading back
 * its state. The CategoryStateChangeUseCase runs its work on the calling thread and a trampoline
 * scheduler, and its repository is a dynamic proxy that answers with a fixed, Gson-parsed
 * CategoryStateChangeResponse. While toggle has the test registered on the default EventBus, the
 * snackbar messages posted there are collected in messages.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import quavatro.co.uk.schooljotter.general.presentation.snackbar.MessageSnackbarProvider;
import quavatro.co.uk.schooljotter.settings.data.entity.NotificationSectionCategory;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.CategoryStateChangeResponse;
import quavatro.co.uk.schooljotter.settings.notifications.interactor.CategoryStateChangeUseCase;
import quavatro.co.uk.schooljotter.settings.repository.SettingsRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A category toggle shows its new state at once; any errors in the server's answer put it back with a message. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCategoryViewModelTest {

    /**
     * Shared by all three toggles in one test, so the sizes asserted count every message raised so
     * far.
     */
    private final List<String> messages = new ArrayList<>();

    /**
     * EventBus delivers here only while toggle has the test registered, so posts made outside that
     * window are not recorded.
     */
    @Subscribe
    public void onMessage(MessageSnackbarProvider message) {
        messages.add(message.getMessage());
    }

    /** Toggles an enabled category against a server answering the given JSON; returns whether it ends enabled. */
    private boolean toggle(String answer) {
        final CategoryStateChangeResponse response = new Gson().fromJson(answer, CategoryStateChangeResponse.class);
        // Every method of the proxied repository answers with the same one-item Observable of
        // response, whatever its arguments.
        SettingsRepository server = (SettingsRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SettingsRepository.class}, (proxy, method, args) -> Observable.just(response));
        NotificationSectionCategory category = new Gson().fromJson("{'id':5,'name':'Trips'}", NotificationSectionCategory.class);
        category.setEnabled(true);
        category.setSection("alerts");
        NotificationCategoryViewModel row = new NotificationCategoryViewModel(category,
                new CategoryStateChangeUseCase(Runnable::run, Schedulers::trampoline, server), "Not saved");
        EventBus.getDefault().register(this);
        try {
            row.setEnabled(false); // the switch flips itself before the tap reaches the row
            // With the current-thread executor and trampoline scheduler, the answer is handled
            // before the finally block unregisters.
            row.toggle();
        } finally {
            // Unregistering even when toggle throws keeps the next call's register from failing,
            // since EventBus rejects a subscriber that is already registered.
            EventBus.getDefault().unregister(this);
        }
        return row.isEnabled();
    }

    @Test
    public void errorsRevertTheToggleWithAMessage() {
        // Status 1 with null errors counts as success: the row keeps its false state and posts
        // nothing.
        assertFalse(toggle("{'status':1,'errors':null,'data':true}"));
        assertTrue(messages.isEmpty());
        assertTrue(toggle("{'status':1,'errors':[],'data':true}")); // even an empty list of errors fails
        assertEquals(1, messages.size());
        assertEquals("Not saved", messages.get(0));
        // Status 0 with an error also puts the row back to enabled; this test checks only that
        // final state, not the message.
        assertTrue(toggle("{'status':0,'errors':['Unknown category 5'],'data':null}"));
    }
}
