/*
 * Three-choice dialog whose buttons sit in an inflated data-bound layout instead of the
 * AlertDialog's own button bar. createDialog sets the title, message and cancel flag on the
 * builder and uses the inflated view as content. The three buttons share one
 * VerticalThreeButtonDialogClickListener, which turns view ids into DialogInterface button codes
 * for the DialogClickListener.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.databinding.DialogVerticalThreeOptionBinding;
import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;

public class VerticalThreeButtonDialog extends ThreeButtonDialog implements DialogEvent {

    /**
     * Shared by all three buttons and replaced each time createDialog runs.
     */
    private View.OnClickListener clickListener;

    @Override
    public AlertDialog createDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.setTitle(TextUtils.isEmpty(getTitle()) ? "" : getTitle());
        builder.setMessage(TextUtils.isEmpty(getMessage()) ? "" : getMessage());
        builder.setCancelable(isCancelable());

        // No builder buttons are added, so the three choices exist only in this content view.
        DialogVerticalThreeOptionBinding contentView = createContentView(context);
        builder.setView(contentView.getRoot());
        this.dialog = builder.create();
        return this.dialog;
    }

    private DialogVerticalThreeOptionBinding createContentView(Context context) {
        // With a null parent and attachToRoot false, the view is handed to the builder through
        // setView rather than attached here.
        DialogVerticalThreeOptionBinding contentView = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_vertical_three_option,
                null,
                false);

        // A listener must be set on the dialog before any button is clicked, since the click path
        // calls getListener() with no null check.
        this.clickListener = createListener();
        contentView.buttonPositive.setOnClickListener(this.clickListener);
        contentView.buttonNeutral.setOnClickListener(this.clickListener);
        contentView.buttonNegative.setOnClickListener(this.clickListener);

        // Null or empty texts become "", with no default label.
        String positiveText = TextUtils.isEmpty(getPositiveText()) ? "" : getPositiveText();
        contentView.buttonPositive.setText(positiveText);

        String neutralText = TextUtils.isEmpty(getNeutralText()) ? "" : getNeutralText();
        contentView.buttonNeutral.setText(neutralText);

        String negativeText = TextUtils.isEmpty(getNegativeText()) ? "" : getNegativeText();
        contentView.buttonNegative.setText(negativeText);

        // Bolded by hand to match what DialogShowListener does for ordinary positive buttons.
        contentView.buttonPositive.setTypeface(contentView.buttonPositive.getTypeface(), Typeface.BOLD);
        return contentView;
    }

    private View.OnClickListener createListener() {
        return VerticalThreeButtonDialogClickListener.create(this);
    }
}
