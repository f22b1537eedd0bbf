/*
 * Adds a neutral button to TwoButtonDialog. createDialog builds positive, negative and neutral
 * buttons, each with its own listener from createClickListener, so one DialogClickListener
 * receives all three and tells them apart by button code.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;

public class ThreeButtonDialog extends TwoButtonDialog implements DialogEvent {

    private String neutralText;

    public String getNeutralText() {
        return neutralText;
    }

    public void setNeutralText(String neutralText) {
        this.neutralText = neutralText;
    }

    @Override
    public AlertDialog createDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(TextUtils.isEmpty(getTitle()) ? "" : getTitle());
        builder.setMessage(TextUtils.isEmpty(getMessage()) ? "" : getMessage());
        builder.setCancelable(isCancelable());
        // Unlike ButtonDialog, a missing positive text gives "" rather than the platform OK label,
        // and the same holds for the negative and neutral texts.
        builder.setPositiveButton(TextUtils.isEmpty(getPositiveText()) ? "" : getPositiveText(),
                createClickListener());
        builder.setNegativeButton(TextUtils.isEmpty(getNegativeText()) ? "" : getNegativeText(),
                createClickListener());
        builder.setNeutralButton(TextUtils.isEmpty(getNeutralText()) ? "" : getNeutralText(),
                createClickListener());
        this.dialog = builder.create();
        return this.dialog;
    }
}
