/*
 * One-button dialog: createDialog adds a positive button whose clicks go through a
 * ButtonDialogClickListener to the DialogClickListener set here. TwoButtonDialog and
 * ThreeButtonDialog reuse createClickListener for their extra buttons. Builder collects the title,
 * message, button text and listener, and builds a dismissible, cancelable ButtonDialog.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;
import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;

public class ButtonDialog extends BaseDialog implements DialogEvent {

    private String positiveText;
    /**
     * Protected so ButtonDialogClickListener can call it; it may stay null, and that listener then
     * drops clicks.
     */
    protected DialogClickListener listener;

    public ButtonDialog() {
    }

    public ButtonDialog(final String title, final String message) {
        super(title, message);
    }

    public String getPositiveText() {
        return positiveText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public DialogClickListener getListener() {
        return listener;
    }

    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each call returns a new listener bound to this dialog. Subclasses call it once per button,
     * and the button code passed to onClick tells the buttons apart.
     */
    protected DialogInterface.OnClickListener createClickListener() {
        return ButtonDialogClickListener.create(this);
    }

    @Override
    public AlertDialog createDialog(final Context context) {
        // Uses the app's AlertDialogStyle, which BaseDialog's builder does not.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(TextUtils.isEmpty(getTitle()) ? "" : getTitle());
        builder.setMessage(TextUtils.isEmpty(getMessage()) ? "" : getMessage());
        builder.setCancelable(isCancelable());
        // A null or empty positiveText falls back to the platform's OK string, whereas the two-
        // and three-button subclasses use "" instead.
        builder.setPositiveButton(TextUtils.isEmpty(positiveText) ? context.getString(android.R.string.ok) : positiveText,
                createClickListener());
        dialog = builder.create();
        return dialog;
    }

    public static class Builder {

        private String title;
        private String message;
        private String positiveText;
        private DialogClickListener listener;

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(final String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setListener(final DialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ButtonDialog build() {
            ButtonDialog dialog = new ButtonDialog(this.title, this.message);
            dialog.setPositiveText(this.positiveText);
            dialog.setListener(this.listener);
            // Together with the two-argument constructor, this yields cancelable true, dismissible
            // true and dismissOnAction false.
            dialog.setCancelable(true);
            return dialog;
        }
    }
}
