/*
 * Holds a NavigationEvent that was built before a confirmation dialog was shown, and posts it on
 * the default EventBus when the dialog reports its positive button. ContactDetailViewModelImpl
 * obtains one through create for each contact-method tap.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import android.app.Dialog;
import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;

final class ContactDialogClickListener implements DialogClickListener {

    private final NavigationEvent request;

    private ContactDialogClickListener(NavigationEvent request) {
        this.request = request;
    }

    public static DialogClickListener create(NavigationEvent request) {
        return new ContactDialogClickListener(request);
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        // Negative, neutral and any other button values are ignored, so cancelling never posts the
        // request.
        if(which == DialogInterface.BUTTON_POSITIVE) {
            EventBus.getDefault().post(request);
        }
    }
}
