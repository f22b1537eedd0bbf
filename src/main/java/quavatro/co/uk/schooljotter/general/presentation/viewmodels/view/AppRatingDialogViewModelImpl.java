/*
 * Drives a chain of rating dialogs by posting dialog and navigation events on the default EventBus
 * instead of showing any UI itself. On attach it posts a non-cancelable yes/no dialog when three
 * things hold: the stored launch count equals a configured resource value, the "showRateDialog"
 * preference is false, and this instance has not yet posted one. A yes leads to a three-button
 * dialog (rate, remind later, no thanks) and any other answer to a yes/no feedback dialog. Rating
 * or declining writes the flag that stops later prompts, and remind later resets the launch
 * counter to zero. Each listener is stored in a field before the dialog that uses it is built,
 * because the builders read those fields.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActionIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.ThreeButtonDialog;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.TwoButtonDialog;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.VerticalThreeButtonDialog;
import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;
import quavatro.co.uk.schooljotter.general.utility.appinfo.lines.LineBuilderImpl;

public class AppRatingDialogViewModelImpl implements AppRatingDialogViewModel {

    private Context context;
    private DialogClickListener onMainDialogClickListener;
    private DialogClickListener onPositiveDialogClickListener;
    private DialogClickListener onNegativeDialogClickListener;
    private PreferenceStore sharedPrefsHelper;
    private InfoLineSource deviceInfo;
    /**
     * Set true when the main dialog is posted and not cleared in this class, so one instance posts
     * the main dialog at most once.
     */
    private boolean isDialogVisible;

    public AppRatingDialogViewModelImpl(Context context, PreferenceStore sharedPrefsHelper, InfoLineSource deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.sharedPrefsHelper = sharedPrefsHelper;
    }

    @Override
    public void showAppRatingDialogIfNeeded() {
        if (shouldShowDialog()) {
            // Must be assigned before getMainDialog, which reads this field to set the dialog's
            // listener.
            onMainDialogClickListener = getOnMainDialogClickListener();
            DialogEvent mainDialog = getMainDialog();
            EventBus.getDefault().post(mainDialog);
            isDialogVisible = true;
        }
    }

    private boolean shouldShowDialog() {
        int showRatingCount = context.getResources().getInteger(R.integer.showAppRatingLaunchcount);
        // Uses equality, not a threshold: with a configured value of 5, stored counts of 4 or 6
        // show nothing and only 5 does. A missing key reads as 0.
        boolean shouldShowDialogByCounter = sharedPrefsHelper.getInt("launchCount", 0) == showRatingCount;
        // True here means the prompt is switched off, since disableAppRatingPrompt writes true to
        // this key.
        boolean isRatingDialogDisabled = sharedPrefsHelper.getBoolean("showRateDialog");
        return shouldShowDialogByCounter && !isRatingDialogDisabled && !isDialogVisible;
    }

    DialogClickListener getOnMainDialogClickListener() {
        return (dialog, which) -> {
            // Every button other than positive, the negative one included, leads to the feedback
            // dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                onPositiveDialogClickListener = getOnPositiveDialogClickListener();
                DialogEvent positiveDialog = getPositiveDialog();
                EventBus.getDefault().post(positiveDialog);
            } else {
                onNegativeDialogClickListener = getOnNegativeDialogClickListener();
                DialogEvent negativeDialog = getNegativeDialog();
                EventBus.getDefault().post(negativeDialog);
            }
            // The follow-up dialog is posted before this one is dismissed.
            dialog.dismiss();
        };
    }

    DialogClickListener getOnPositiveDialogClickListener() {
        return (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Opens the store page first, then disables the prompt so it is not offered
                    // again.
                    navigateToRatingScreen();
                    disableAppRatingPrompt();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    // Only resets the counter and does not disable the prompt, so the equality
                    // check can pass again once the stored count reaches the configured value.
                    resetLaunchCounter();
                    break;
                // Declining here has the same lasting effect as rating: the prompt is disabled.
                case DialogInterface.BUTTON_NEGATIVE:
                    disableAppRatingPrompt();
                    break;
            }
            dialog.dismiss();
        };
    }

    private void disableAppRatingPrompt() {
        // Writing true is what shouldShowDialog reads as disabled.
        sharedPrefsHelper.putBoolean("showRateDialog", true);
    }

    DialogClickListener getOnNegativeDialogClickListener() {
        return (dialog, which) -> {
            // Both answers disable the prompt below; only yes also opens the feedback email.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                sendEmailWithFeedback();
            }
            disableAppRatingPrompt();
            dialog.dismiss();
        };
    }

    private DialogEvent getMainDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog();
        dialog.setMessage(context.getString(R.string.dialog_app_rating_main_msg));
        dialog.setTitle(context.getString(R.string.dialog_app_rating_title));
        dialog.setPositiveText(context.getString(R.string.yes));
        dialog.setNegativeText(context.getString(R.string.no));

        dialog.setListener(onMainDialogClickListener);
        // Not cancelable, so the answer arrives through a button and its listener, and the chain
        // continues.
        dialog.setCancelable(false);
        return dialog;
    }

    private DialogEvent getPositiveDialog() {
        // Built as the vertical variant but handled through the ThreeButtonDialog type for its
        // setters.
        ThreeButtonDialog verticalThreeButtonDialog = new VerticalThreeButtonDialog();
        verticalThreeButtonDialog.setTitle(context.getString(R.string.dialog_app_rating_title));
        verticalThreeButtonDialog.setMessage(context.getString(R.string.dialog_app_rating_positive_msg));
        verticalThreeButtonDialog.setPositiveText(context.getString(R.string.dialog_app_rating_positive_rate_btn));
        verticalThreeButtonDialog.setNeutralText(context.getString(R.string.remind_me_later));
        verticalThreeButtonDialog.setNegativeText(context.getString(R.string.no_thanks));
        verticalThreeButtonDialog.setListener(onPositiveDialogClickListener);

        verticalThreeButtonDialog.setCancelable(false);
        return verticalThreeButtonDialog;
    }

    private DialogEvent getNegativeDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog();
        dialog.setTitle(context.getString(R.string.dialog_app_rating_title));
        dialog.setMessage(context.getString(R.string.dialog_app_rating_negative_msg));

        dialog.setPositiveText(context.getString(R.string.yes));
        dialog.setNegativeText(context.getString(R.string.no));

        dialog.setListener(onNegativeDialogClickListener);
        dialog.setCancelable(false);
        return dialog;
    }

    private void sendEmailWithFeedback() {
        NavigationEvent mailIntentEvent = getMailIntentEvent();
        EventBus.getDefault().post(mailIntentEvent);
    }

    private NavigationEvent getMailIntentEvent() {
        ActionIntentRequest request = new ActionIntentRequest();

        // ACTION_SENDTO with a bare "mailto:" URI limits the handlers to email apps; the recipient
        // goes in the extras instead.
        request.setAction(Intent.ACTION_SENDTO);
        request.setType("text/plain");
        request.setData(Uri.parse("mailto:"));

        Bundle bundle = new Bundle();
        // EXTRA_EMAIL takes a String array, even for a single address.
        bundle.putStringArray(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.supportMailAddress)});
        bundle.putString(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_mail_subject));

        String baseMessage = buildBaseEmailContent();
        bundle.putString(Intent.EXTRA_TEXT, baseMessage);
        request.setExtras(bundle);

        return request;
    }

    /**
     * Pulls lines from deviceInfo by index in the fixed order 7, 0, 3, 2, 1, so that order decides
     * how the lines appear in the email body.
     */
    private String buildBaseEmailContent() {
        // device and app info lines, joined one per line
        return new LineBuilderImpl(deviceInfo)
                .add(7)
                .add(0)
                .add(3)
                .add(2)
                .add(1)
                .join(System.getProperty("line.separator"));
    }

    private void resetLaunchCounter() {
        // Stored as 0, so shouldShowDialog stays false until the count again equals the configured
        // value.
        sharedPrefsHelper.putInt("launchCount", 0);
    }

    private void navigateToRatingScreen() {
        NavigationEvent marketRatingScreenNavigationEvent = getMarketRatingScreenNavigationEvent();
        EventBus.getDefault().post(marketRatingScreenNavigationEvent);
    }

    private NavigationEvent getMarketRatingScreenNavigationEvent() {
        ActionIntentRequest request = new ActionIntentRequest();
        // Uses this app's own package name, so the store opens on this app's page.
        request.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        request.setAction(Intent.ACTION_VIEW);
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        request.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return request;
    }

    @Override
    public void onAttachToView() {
        // Checked on every attach; isDialogVisible stops a repeat from the same instance.
        showAppRatingDialogIfNeeded();
    }

    @Override
    public void onDetachFromView() {
        // do nothing here
    }
}
