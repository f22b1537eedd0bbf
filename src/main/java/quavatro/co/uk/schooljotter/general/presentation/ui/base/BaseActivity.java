/*
 * Base activity that pairs an injected view model with handlers for requests posted on the default
 * EventBus: dialogs, navigation intents, permission prompts, snackbars and service starts.
 * onCreate runs initViewModel, then initViews, and onStart and onStop attach and detach the view
 * model. Bus registration is made in onStart and onResume, and dropped in onPause or right after
 * an activity is launched. handlingIntent lets only one navigation run at a time: it is set when a
 * NavigationEvent is taken and cleared in onResume or whenever nothing gets launched. An intent
 * that needs permissions waits in intentAfterPermissions until onRequestPermissionsResult sees
 * request code 1.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.Toast;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.SharedElementRequest;
import quavatro.co.uk.schooljotter.general.presentation.intent.SimpleActivityRequest;
import quavatro.co.uk.schooljotter.general.presentation.callback.SnackbarProvider;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.DismissDialogEvent;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;
import quavatro.co.uk.utils.DrawableHelper;

public abstract class BaseActivity<VM extends AttachableViewModel>
        extends android.support.v7.app.AppCompatActivity {

    /**
     * Assigned by BaseActivityMembersInjector; the null checks in onStart and onStop let a
     * subclass run without one.
     */
    public VM viewModel;

    /**
     * Package-private so BaseActivityMembersInjector can set it; showDialog and dismissDialog use
     * it with no null check, so it must be injected before a DialogEvent or DismissDialogEvent
     * arrives.
     */
    DialogManager dialogManager;

    /**
     * True from the moment a NavigationEvent is accepted until onResume, or a path that launches
     * nothing, resets it; while true, further NavigationEvents are dropped.
     */
    protected boolean handlingIntent;
    /**
     * Held only between a permission request and its result, and cleared in
     * onRequestPermissionsResult whatever the outcome.
     */
    private Intent intentAfterPermissions;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // initViewModel runs before initViews, so viewModel is already injected while subclasses
        // build their views.
        super.onCreate(savedInstanceState);
        initViewModel();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        timber.log.Timber.d("Resuming activity, handling status?: %b", handlingIntent);
        // Coming back to this activity after a launched one ends the pending navigation, so the
        // next NavigationEvent is accepted.
        this.handlingIntent = false;
        registerEventBus();
    }

    protected void registerEventBus() {
        // Registration is reached from both onStart and onResume, and greenrobot EventBus rejects
        // registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterEventBus();
    }

    private void unregisterEventBus() {
        // launchIntent and startIntentAfterPermissions may already have unregistered before
        // onPause runs.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
        if (viewModel != null) {
            viewModel.onAttachToView();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onDetachFromView();
        }
    }

    protected abstract void initViewModel();

    protected abstract void initViews();

    protected void setupToolbar(final Toolbar toolbar, boolean showHomeButton) {

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            setHomeEnabled(showHomeButton);
        }
    }

    protected void setHomeEnabled(boolean showHomeButton) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeButton);
            getSupportActionBar().setHomeButtonEnabled(showHomeButton);
        }
    }

    protected void setupDefaultToolbar(Toolbar toolbar) {
        setupToolbar(toolbar, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the one requestMissingPermissions uses; an empty grantResults, as from an
        // interrupted request, goes to super instead.
        if (requestCode == 1 && grantResults.length > 0) {
            if (allGranted(grantResults)) {
                Toast.makeText(this, R.string.permission_granted, Toast.LENGTH_SHORT).show();
                if (intentAfterPermissions != null) {
                    startActivity(intentAfterPermissions);
                }
            } else {
                Toast.makeText(this, R.string.permission_rejected, Toast.LENGTH_SHORT).show();
            }
            // Cleared on grant and on refusal alike, so a later, unrelated grant cannot start this
            // intent.
            intentAfterPermissions = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * ANDs every result against PERMISSION_GRANTED; for example {GRANTED, DENIED} gives true and
     * then false. An empty array returns true, which is why the caller checks the length first.
     */
    private boolean allGranted(int[] grantResults) {
        boolean granted = true;
        for (int i = 0; i < grantResults.length; i++) {
            granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }

        return granted;
    }

    @Subscribe
    public void showDialog(DialogEvent event) {
        // The event builds its own dialog for this activity. A dismissible event first closes what
        // dialogManager holds, and only dismiss-on-action dialogs go through dialogManager; the
        // rest are shown directly.
        AlertDialog dialog = event.createDialog(this);
        // Bolds the positive button once the dialog is on screen.
        dialog.setOnShowListener(DialogShowListener.create(dialog));
        if (event.isDismissible()) {
            dialogManager.dismissAll();
        }
        if (event.isDismissOnAction()) {
            dialogManager.show(dialog);
        } else {
            dialog.show();
        }
    }

    @Subscribe
    public void dismissDialog(DismissDialogEvent event) {
        dialogManager.dismissAll();
    }

    @Subscribe
    public void handleIntentRequest(NavigationEvent event) {
        timber.log.Timber.d("Handling intent?: %b", handlingIntent);
        // Types 0, 1 and 2 start an activity, and type 4 only asks for permissions. Any other type
        // does nothing but leaves handlingIntent set until onResume.
        if (!handlingIntent) {
            handlingIntent = true;
            Intent intent = event.createIntent(this);
            switch (event.getRequestType()){
                case 0:
                case 1:
                case 2:
                    // Permission-gated requests skip the resolve check here because
                    // startIntentAfterPermissions does its own.
                    if (event.hasPermissions()) {
                        startIntentAfterPermissions(intent, event.getPermissions());
                        return;
                    }
                    // When no activity can handle the intent, nothing starts and the flag is reset
                    // so the next event is accepted.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        launchIntent(event, intent);
                        break;
                    }
                    handlingIntent = false;
                    return;
                case 4:
                    // only asks for the permissions, nothing is started
                    requestMissingPermissions(event.getPermissions());
                    handlingIntent = false;
                    break;
                default:
                    break;
            }
            timber.log.Timber.d("Handling intent ended status: %b", handlingIntent);

        }
    }

    /**
     * Events of type 2 must be SharedElementRequest instances, or the cast throws
     * ClassCastException. After starting, this activity receives no bus events until onStart or
     * onResume registers it again.
     */
    private void launchIntent(NavigationEvent event, Intent intent) {
        switch (event.getRequestType()) {
            case 2:
                // started with the options bundle of a shared element request
                SharedElementRequest request = (SharedElementRequest) event;
                Bundle options = request.makeOptionsBundle(this);
                startActivity(intent, options);
                EventBus.getDefault().unregister(this);
                break;
            default:
                startActivity(intent);
                EventBus.getDefault().unregister(this);
                break;
        }
    }

    /**
     * Three outcomes: an unresolvable intent drops the request; a missing permission parks the
     * intent for onRequestPermissionsResult; if every permission is already granted, the intent
     * starts at once and the bus is unregistered as in launchIntent.
     */
    private void startIntentAfterPermissions(Intent intent, String[] permissions) {
        if (intent.resolveActivity(getPackageManager()) == null) {
            handlingIntent = false;
        } else if (requestMissingPermissions(permissions)) {
            // Started from onRequestPermissionsResult once every permission is granted.
            intentAfterPermissions = intent;
            handlingIntent = false;
        } else {
            startActivity(intent);
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns true when a permission was missing and the user was asked for it.
     */
    private boolean requestMissingPermissions(String[] permissions) {
        // Stops at the first missing permission and then asks for the whole array, granted ones
        // included; for example {granted A, missing B} requests both A and B under code 1. An
        // empty array asks for nothing and returns false.
        for (String permission : permissions) {
            int permissionStatus = android.support.v4.app.ActivityCompat.checkSelfPermission(this, permission);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions(this, permissions, 1);
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void handleSnackbarRequest(SnackbarProvider provider) {
        // The snackbar is anchored to the window's content root.
        provider.createSnackbar(findViewById(android.R.id.content)).show();
    }

    @Subscribe
    public void handleStartServiceRequest(SimpleActivityRequest request) {
        startService(request.createIntent(this));
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Every menu item icon is tinted with topBarTextColor each time the menu is prepared.
        int colorWhite = android.support.v4.content.ContextCompat.getColor(this, R.color.topBarTextColor);
        for (int i = 0; i < menu.size(); i++) {
            DrawableHelper.setTint(colorWhite, menu.getItem(i).getIcon());
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
