/*
 * Makes sure an Android account of a given type exists on the device and keeps the Account object
 * for later use. ensureAccount must run before getAccount, which returns null until then.
 */
package quavatro.co.uk.schooljotter.general.utility.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import timber.log.Timber;

public class AccountSetup {
    private final AccountManager accountManager;
    private final String accountName;
    private final String accountType;
    private Account account;

    public AccountSetup(String accountName, String accountType, AccountManager accountManager) {

        this.accountName = accountName;
        this.accountType = accountType;
        this.accountManager = accountManager;

    }
    public void ensureAccount() {
        account = new Account(accountName, accountType);
        if (isAccountMissing(account)) {
            addAccount(account);
        }
    }

    private boolean isAccountMissing(Account account) {
        // Any account of this type counts, whatever its name, so a differently named one prevents
        // the add.
        return accountManager.getAccountsByType(account.type).length < 1;
    }

    private void addAccount(Account account) {
        try {
            accountManager.addAccountExplicitly(account, null, null);
        } catch (Exception e) {
            // Failures such as a SecurityException are logged and swallowed, and ensureAccount
            // still keeps the Account it built.
            Timber.i(e.getMessage());
        }
    }

    public Account getAccount(){
       return account;
    }
}
