/*
 * Title-and-message dialog description posted as a DialogEvent; BaseActivity.showDialog reads its
 * dismiss flags and calls createDialog. createDialog builds a fresh AlertDialog on each call and
 * keeps it in dialog, which isDialogShowing and the button subclasses' click listeners read.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;

public class BaseDialog implements DialogEvent {

    /**
     * Read by BaseActivity through isDismissible: when true, dialogs the DialogManager already
     * holds are dismissed before this one shows.
     */
    private boolean dismissible;
    /**
     * When true, BaseActivity shows the dialog through its DialogManager instead of directly; both
     * constructors leave it false.
     */
    private boolean dismissOnAction;
    private String message;
    private String title;
    private boolean cancelable;
    protected AlertDialog dialog;

    /**
     * Cancelable but not dismissible, with no title or message.
     */
    public BaseDialog() {
        this.cancelable = true;
    }

    public BaseDialog(final String title, final String message) {
        this.title = title;
        this.message = message;
        this.cancelable = true;
        // Unlike the no-argument constructor, this one marks the dialog dismissible.
        this.dismissible = true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isCancelable() {
        return this.cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    @Override
    public boolean isDismissOnAction() {
        return this.dismissOnAction;
    }

    public void setDismissOnAction(boolean dismissOnAction) {
        this.dismissOnAction = dismissOnAction;
    }

    @Override
    public AlertDialog createDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title or message becomes "".
        builder.setTitle(TextUtils.isEmpty(title) ? "" : title);
        builder.setMessage(TextUtils.isEmpty(message) ? "" : message);
        builder.setCancelable(this.cancelable);
        // Kept so isDialogShowing and subclasses can reach the latest dialog; each call replaces
        // it.
        this.dialog = builder.create();
        return this.dialog;
    }

    protected boolean isDialogShowing() {
        // False before createDialog has run.
        return this.dialog != null && this.dialog.isShowing();
    }

    @Override
    public boolean isDismissible() {
        return this.dismissible;
    }
}
