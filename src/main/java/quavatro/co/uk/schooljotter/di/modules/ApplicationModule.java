/*
 * Exposes app-wide objects derived from one Application held since construction: its context,
 * content resolver, resources and device id, plus a fixed version number, thread executors and the
 * sync account. provideAccount builds on provideAccountSetup, whose AccountSetup combines a fixed
 * account name, an account type read from string resources and the system AccountManager.
 * ensureAccount always runs before getAccount.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.data.executor.ThreadPoolTaskRunner;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.presentation.UiPostExecutionThread;
import quavatro.co.uk.schooljotter.general.utility.account.AccountSetup;

public class ApplicationModule {

    /**
     * Set once in the constructor. Every provide method that reads it needs it non-null, since
     * none of them checks it.
     */
    private quavatro.co.uk.schooljotter.Application application;

    public ApplicationModule(quavatro.co.uk.schooljotter.Application application) {

        this.application = application;
    }

    public int provideAppVersion() {
        // The value is a literal, not read from the installed package, so it changes only when
        // this number is edited.
        return 103;
    }

    Application provideApplication() {
        return application;
    }

    Context provideAppContext() {
        return application.getApplicationContext();
    }

    ContentResolver provideResolver() {
        return application.getContentResolver();
    }

    Resources provideResources() {
        return application.getResources();
    }

    String provideDeviceUuid() {
        return application.getDeviceUuid();
    }

    /**
     * A new ThreadPoolTaskRunner is built on every call; sharing one executor depends on scoping where this
     * is bound.
     */
    ThreadExecutor provideThreadExecutor() {
        return new ThreadPoolTaskRunner();
    }

    PostExecutionThread providePostExecutionThread() {
        // Each call constructs a new UiPostExecutionThread, as provideThreadExecutor does for its
        // executor.
        return new UiPostExecutionThread();
    }

    AccountSetup provideAccountSetup(Context context, Resources resources) {
        Application app = application;
        final String accountName = "SchoolJotterSyncAccount";
        // The type comes from the Resources passed in, not from the held application.
        String accountType = resources.getString(R.string.accountType);
        android.accounts.AccountManager manager = android.accounts.AccountManager.get(context);
        return new AccountSetup(accountName, accountType, manager);
    }

    Account provideAccount(AccountSetup setup) {
        // ensureAccount must run first; getAccount is read only after it on each call.
        setup.ensureAccount();
        return setup.getAccount();
    }
}
