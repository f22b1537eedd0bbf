/*
 * Builds the data for one contact's detail screen from an Intent, and turns a tap on one of the
 * contact's phone or mail entries into a confirmation dialog that can start a call or an email.
 * handleIntent reads the serialized ContactsData from the extras and keeps it in contact. It then
 * maps that contact through contactMapper into the observable details list that the screen binds
 * to. The getters derive title, subtitle and photo URL from contact, and fall back to "" while it
 * is null. A tap builds the ActionIntentRequest first and hands it to a dialog listener, so the
 * request is posted on the EventBus only when the user confirms.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.ContactTypeDefinition;
import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.jottermodel.Data.Model.SpecificContactData;
import quavatro.co.uk.schooljotter.contacts.viewmodels2.ContactViewModel;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActionIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.TwoButtonDialog;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModelImpl;
import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;
import quavatro.co.uk.schooljotter.general.utility.ContactsDataMapper;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public class ContactDetailViewModelImpl extends CommonViewModelImpl implements ContactViewModel {
    /**
     * The members injector sets this field only after the constructor has run, so it is still null
     * inside the constructor. handleIntent must therefore be called only once injection is done.
     */
    ContactsDataMapper contactMapper;
    UrlProcessor imageUrlBuilder;
    private ContactsData contact;
    /**
     * Holds the contact methods that onContactMethodClicked reads by position, so a position
     * refers to the order in which contactMapper returned the entries.
     */
    private ObservableList<SpecificContactData> details;

    public ContactDetailViewModelImpl(Context context) {
        super(context);
        initItems();
    }

    private void initItems() {
        details = new ObservableArrayList<>();
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null intent, or an intent without extras or without the key, leaves contact null and
        // details empty, and the getters then return "".
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            loadContact(bundle);
        }
    }

    private void loadContact(Bundle bundle) {
        if(bundle != null) {
            if(bundle.containsKey("quavatro.co.uk.schooljotter.Data.Constants.contactListData")) {
                contact = (ContactsData) bundle.getSerializable("quavatro.co.uk.schooljotter.Data.Constants.contactListData");
                // addAll appends to whatever the list already holds, because nothing clears the
                // list here.
                details.addAll(contactMapper.map(contact, context.get()));
            }
        }
    }

    @Override
    public ContactsData getContact() {
        return contact;
    }

    @Override
    public String getTitle() {
        // A null or empty name yields "" rather than null, so bound text views always get a
        // string.
        return contact != null && !TextUtils.isEmpty(contact.getFullName()) ? contact.getFullName() : "";
    }

    @Override
    public String getSubtitle() {
        return contact != null && !TextUtils.isEmpty(contact.getTeacherTitle()) ? contact.getTeacherTitle() : "";
    }

    @Override
    public String getPhotoUrl() {
        // Crops the photo to a square, using ContactItemViewModel.imageSize for both width and
        // height (400 by 400 with the value set there), so the list and the detail screen ask for
        // the same crop.
        return contact != null && !TextUtils.isEmpty(contact.getPhotoUrl()) ? imageUrlBuilder.cropUrl(contact.getPhotoUrl(), ContactItemViewModel.imageSize, ContactItemViewModel.imageSize) : "";
    }

    @Override
    public ObservableList<SpecificContactData> getSpecificContacts() {
        return details;
    }



    /**
     * Returns true in every case. position must be a valid index into details, or get throws.
     * Types other than PHONE and MAIL show no dialog, and setupRequest sets no action or data for
     * them.
     */
    @Override
    public boolean onContactMethodClicked(int position) {
        SpecificContactData contactMethod = details.get(position);

        // The request is built before any dialog so that the listener can carry it; nothing is
        // posted until the positive button is pressed.
        NavigationEvent event = buildRequest(contactMethod);
        DialogClickListener dialogClickListener = createDialogListener(event);

        switch (contactMethod.type) {
            case ContactTypeDefinition.PHONE:
                // The message shows the raw content, including any bracketed text that
                // setupRequest strips from the number it dials.
                showConfirmDialog(context.get().getString(R.string.call_to_titile), String.format(context.get().getString(R.string.call_to_question), contactMethod.content), dialogClickListener);
                break;
            case ContactTypeDefinition.MAIL:
                showConfirmDialog(context.get().getString(R.string.mail_to_titile), String.format(context.get().getString(R.string.mail_to_question), contactMethod.content), dialogClickListener);
                break;
        }
        return true;
    }

    private void showConfirmDialog(String title, String body, DialogClickListener dialogClickListener) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog();
        twoButtonDialog.setTitle(title);
        twoButtonDialog.setMessage(body);
        twoButtonDialog.setPositiveText(context.get().getString(R.string.ok));
        twoButtonDialog.setNegativeText(context.get().getString(R.string.cancel));
        twoButtonDialog.setListener(dialogClickListener);
        twoButtonDialog.setDismissible(true);
        twoButtonDialog.setDismissOnAction(true);

        // The dialog is posted as an EventBus event rather than shown here, so whichever
        // subscriber receives it is responsible for displaying it.
        EventBus.getDefault().post(twoButtonDialog);
    }

    private DialogClickListener createDialogListener(final NavigationEvent request) {
        return ContactDialogClickListener.create(request);
    }

    private NavigationEvent buildRequest(SpecificContactData contactMethod) {
        ActionIntentRequest request = new ActionIntentRequest();

        // setupRequest fills in and returns the same object it is given.
        request = setupRequest(contactMethod, request);

        return request;
    }

    private ActionIntentRequest setupRequest(SpecificContactData contactMethod, ActionIntentRequest request) {
        switch (contactMethod.type) {
            case ContactTypeDefinition.PHONE:
                // Drop bracketed parts of the number before dialing
                String cleanNumber = contactMethod.content.replaceAll("\\((.*?)\\)", "");
                request.setAction(Intent.ACTION_CALL);
                // For example, content "028 9756 (Office) 1234" becomes "028 9756  1234": only the
                // parenthesised text is removed and the spaces stay. fromParts then encodes the
                // number as the scheme-specific part of a tel: URI.
                request.setData(Uri.fromParts("tel", cleanNumber, null));
                // ACTION_CALL places the call directly and needs the CALL_PHONE runtime
                // permission, so the permission is attached to the request.
                request.setPermissions(new String[]{Manifest.permission.CALL_PHONE});
                break;
            case ContactTypeDefinition.MAIL:
                // ACTION_SENDTO with a mailto: URI is matched by email apps; no permission is
                // attached for mail.
                request.setAction(Intent.ACTION_SENDTO);
                request.setData(Uri.fromParts("mailto", contactMethod.content ,null));
                break;
        }
        return request;
    }
}
