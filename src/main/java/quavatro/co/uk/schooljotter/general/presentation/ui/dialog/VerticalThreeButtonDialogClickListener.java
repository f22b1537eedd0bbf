/*
 * View click handler for VerticalThreeButtonDialog that maps the clicked button's view id to the
 * matching DialogInterface button code. It then calls the dialog's DialogClickListener with the
 * stored AlertDialog.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

final class VerticalThreeButtonDialogClickListener implements View.OnClickListener {

    private final VerticalThreeButtonDialog dialog;

    private VerticalThreeButtonDialogClickListener(VerticalThreeButtonDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(VerticalThreeButtonDialog dialog) {
        return new VerticalThreeButtonDialogClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        // Views with other ids fall through the switch, and nothing is called.
        switch (v.getId()) {
            case R.id.button_positive:
                // The codes match those that TwoButtonDialog and ThreeButtonDialog builder buttons
                // send, so one DialogClickListener can serve either kind.
                dialog.getListener().onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE);
                break;
            case R.id.button_neutral:
                dialog.getListener().onClick(dialog.dialog, DialogInterface.BUTTON_NEUTRAL);
                break;
            case R.id.button_negative:
                dialog.getListener().onClick(dialog.dialog, DialogInterface.BUTTON_NEGATIVE);
                break;
        }
    }
}
