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

/**
 * Three-option dialog laid out vertically in its own view instead of the builder's button bar.
 */
public class VerticalThreeButtonDialog extends ThreeButtonDialog implements DialogEvent {

    private View.OnClickListener clickListener;

    @Override
    public AlertDialog createDialog(final Context context) {
        // The three buttons live in the inflated layout, so the builder gets no button texts or
        // click listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        builder.a(TextUtils.isEmpty(getTitle()) ? "" : getTitle());
        builder.b(TextUtils.isEmpty(getMessage()) ? "" : getMessage());
        builder.a(isCancelable());

        DialogVerticalThreeOptionBinding contentView = createContentView(context);
        builder.b(contentView.f());
        this.dialog = builder.b();
        return this.dialog;
    }

    private DialogVerticalThreeOptionBinding createContentView(Context context) {
        // Inflated without a parent, and the dialog supplies the container.
        DialogVerticalThreeOptionBinding contentView = android.a.e.a(LayoutInflater.from(context),
                R.layout.dialog_vertical_three_option,
                null,
                false);

        // One listener serves all three buttons and tells them apart by view id.
        this.clickListener = createListener();
        contentView.positiveButton.setOnClickListener(this.clickListener);
        contentView.neutralButton.setOnClickListener(this.clickListener);
        contentView.negativeButton.setOnClickListener(this.clickListener);

        String positiveText = TextUtils.isEmpty(getPositiveText()) ? "" : getPositiveText();
        contentView.positiveButton.setText(positiveText);

        String neutralText = TextUtils.isEmpty(getNeutralText()) ? "" : getNeutralText();
        contentView.neutralButton.setText(neutralText);

        String negativeText = TextUtils.isEmpty(getNegativeText()) ? "" : getNegativeText();
        contentView.negativeButton.setText(negativeText);

        // Only the positive option is bold, matching what DialogShowListener does for standard
        // dialogs.
        contentView.positiveButton.setTypeface(contentView.positiveButton.getTypeface(), Typeface.BOLD);
        return contentView;
    }

    private View.OnClickListener createListener() {
        return VerticalThreeButtonDialogClickListener.create(this);
    }
}
