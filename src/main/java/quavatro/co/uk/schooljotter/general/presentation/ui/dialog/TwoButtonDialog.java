/*
 * Positive-and-negative dialog built on ButtonDialog. createDialog repeats the parent's title,
 * message and cancel settings, then adds both buttons with listeners from createClickListener, so
 * clicks reach the shared DialogClickListener as BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;

public class TwoButtonDialog extends ButtonDialog implements DialogEvent {

    private String negativeText;

    public String getNegativeText() {
        return negativeText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    @Override
    public AlertDialog createDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(TextUtils.isEmpty(getTitle()) ? "" : getTitle());
        builder.setMessage(TextUtils.isEmpty(getMessage()) ? "" : getMessage());
        builder.setCancelable(isCancelable());
        // Missing texts become "" here, with no OK fallback as in ButtonDialog.
        builder.setPositiveButton(TextUtils.isEmpty(getPositiveText()) ? "" : getPositiveText(),
                createClickListener());
        builder.setNegativeButton(TextUtils.isEmpty(getNegativeText()) ? "" : getNegativeText(),
                createClickListener());
        this.dialog = builder.create();
        // Stored in dialog so that ButtonDialogClickListener's isDialogShowing check sees this
        // instance.
        return this.dialog;
    }
}
