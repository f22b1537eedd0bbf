/*
 * Drives the contacts list and contact details screens under Robolectric against the contacts on
 * AppHost's server. One test pads the server's contacts past a page of ten and checks paging, the
 * row photo and a reload. The other opens one contact and goes through its rows, confirm dialogs,
 * outgoing intents and the call-permission request. Both tests mutate shared server data or the
 * package manager only within the test, restoring the contacts in finally.
 */
package quavatro.co.uk.schooljotter.contacts;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.contacts.ui.ContactActivity;
import quavatro.co.uk.schooljotter.databinding.ActivityContactBinding;
import quavatro.co.uk.schooljotter.databinding.RowContactBinding;
import quavatro.co.uk.schooljotter.general.presentation.request.NamedRequest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts list and contact details, from the drawer against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * Set by openContacts; later used to find the next shown activity and to register handler
     * apps.
     */
    private Activity main;

    private RecyclerView openContacts() {
        main = AppHost.launch().get();
        AppHost.openSection(main, "contacts");
        return main.findViewById(R.id.items_list_recycler_view);
    }

    @Test
    public void listShowsPagesOfTenLoadsMoreAndReloads() {
        // Eight copies with ids 200 to 207 push the list past one page of ten; i % shipped cycles
        // through the shipped contacts if there are fewer than eight.
        JsonArray contacts = AppHost.server().data().getAsJsonArray("contacts");
        int shipped = contacts.size();
        String firstName = contacts.get(0).getAsJsonObject().get("name").getAsString();
        for (int i = 0; i < 8; i++) {
            JsonObject extra = contacts.get(i % shipped).getAsJsonObject().deepCopy();
            extra.addProperty("id", 200 + i);
            contacts.add(extra);
        }
        try {
            RecyclerView list = openContacts();
            RowContactBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
            assertEquals("Mrs Anne Hollis", row.nameView.getText().toString());
            assertEquals("Head teacher", row.roleView.getText().toString());
            // Up to 20 rounds of settling let Glide's threads deliver the photo before the check.
            for (int i = 0; i < 20 && !(row.avatarView.getDrawable() instanceof GlideDrawable); i++) {
                AppHost.settle(); // the photo comes from the server on Glide's threads
            }
            assertTrue(row.avatarView.getDrawable() instanceof GlideDrawable); // the photo, not the placeholder
            // The first request asks for a page of ten.
            assertEquals("10", AppHost.server().lastRequest("contacts").get("limit"));

            list.scrollBy(0, 10000); // to the list's end
            AppHost.settle();
            // Reaching the end requests the next page at offset 10.
            assertEquals("10", AppHost.server().lastRequest("contacts").get("offset"));
            assertEquals(13 + 1, list.getAdapter().getItemCount()); // and the loader row

            contacts.get(0).getAsJsonObject().addProperty("name", "Mrs A. Hollis");
            // Posting this request on the EventBus reloads the list from the server, which now
            // holds the renamed first contact.
            EventBus.getDefault().post(new NamedRequest("contacts"));
            AppHost.settle();
            list.scrollToPosition(0);
            AppHost.settle();
            assertEquals("Mrs A. Hollis", ((RowContactBinding) DataBindingUtil.getBinding(list.getChildAt(0))).nameView.getText().toString());
        } finally {
            // Restores the first name and removes the added copies, so the server's data matches
            // what it was before the test.
            contacts.get(0).getAsJsonObject().addProperty("name", firstName);
            while (contacts.size() > shipped) {
                contacts.remove(shipped);
            }
        }
    }

    @Test
    public void rowOpensDetailsThatCallAndMailAfterConfirming() {
        openContacts().getChildAt(1).performClick(); // School office
        AppHost.settle();
        Activity contact = AppHost.shownActivity(main);
        assertTrue(contact instanceof ContactActivity);
        assertTrue(contact.getWindow().hasFeature(Window.FEATURE_CONTENT_TRANSITIONS));
        RecyclerView rows = contact.findViewById(R.id.contacts_items_recyclerView);
        ActivityContactBinding screen = DataBindingUtil.findBinding(rows);
        // The image's transition name is the shared transition string followed by the contact's
        // id, 92.
        assertEquals(contact.getString(R.string.transition_contact_image) + "92", ViewCompat.getTransitionName(screen.teacherImage));
        assertTrue(AppHost.visibleTexts(contact.getWindow().getDecorView()).containsAll(Arrays.asList(
                "School office", "Office and attendance", "01632 960100 (1)", "office@elmbrook.example", "08:15 - 16:00")));

        rows.getChildAt(2).performClick(); // the hours row shows its days
        AppHost.settle();
        // Expanding the hours row adds five day rows to the three rows shown before.
        assertEquals(3 + 5, rows.getAdapter().getItemCount());

        // Registers apps that resolve the mail and call intents, so starting them can be observed.
        installHandler(Intent.ACTION_SENDTO, "mailto");
        installHandler(Intent.ACTION_CALL, "tel");
        Intent mail = confirm(contact, rows, 1, "Do you want to write an e-mail to office@elmbrook.example?");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("office@elmbrook.example", mail.getData().getSchemeSpecificPart());

        // Back from the mail app; the call waits for the call permission, then starts once it is granted.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // A pause and resume pair, as on return from the mail app, before the call row is tried.
        instrumentation.callActivityOnPause(contact);
        instrumentation.callActivityOnResume(contact);
        // Confirming the call yields a permission request instead of the call, and no further
        // activity starts until the result comes back.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, confirm(contact, rows, 0, "Do you want to call 01632 960100 (1)?").getAction());
        assertNull(shadowOf(contact).getNextStartedActivity());
        String[] asked = shadowOf(contact).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked);
        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Reporting the grant to the activity is what starts the call.
        contact.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Only the bare number is dialled: the "(1)" part shown in the row is not in the URI,
        // while the trailing space is.
        assertEquals("01632 960100 ", call.getData().getSchemeSpecificPart());
    }

    /** Taps a row, checks the question asked, presses OK and returns the intent started. */
    private Intent confirm(Activity contact, RecyclerView rows, int position, String question) {
        rows.getChildAt(position).performClick();
        AppHost.settle();
        // Relies on the tap having just shown this dialog as the latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains(question));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // The intent started by OK; null if nothing was started.
        return shadowOf(contact).getNextStartedActivity();
    }

    /** An app on the device that takes the action for the scheme (a dialer, a mail app). */
    private void installHandler(String action, String scheme) {
        ComponentName handler = new ComponentName("handler." + scheme, "handler." + scheme + ".Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(action);
        // CATEGORY_DEFAULT is required for a filter to match implicit intents sent to
        // startActivity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }
}
