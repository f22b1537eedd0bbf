/*
 * Stand-in for Firebase's com.google.firebase.FirebaseApp (Firebase is not served here): the
 * default app of the process, holding the application context the other Firebase stand-ins use.
 * As in Firebase, initialising the app starts the instance id, which makes this install's token
 * if there is none yet (and announces it to the app's FirebaseInstanceIdService). A new
 * application (a new process, as each Robolectric test starts one) gets a new default app.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != app) {
            defaultApp = new FirebaseApp(app);
            FirebaseInstanceId.getInstance().getToken();
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
