/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (Firebase is not served
 * here): the push token of this install. The token is made once, kept in the app's private
 * preferences, and its creation is announced to the app's FirebaseInstanceIdService with the
 * INSTANCE_ID_EVENT intent, as Firebase does.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    public String getToken() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token;
        boolean created = false;
        synchronized (this) {
            token = preferences.getString(KEY_TOKEN, null);
            if (token == null) {
                token = newToken();
                preferences.edit().putString(KEY_TOKEN, token).commit();
                created = true;
            }
        }
        if (created) {
            Intent refresh = new Intent(ACTION_INSTANCE_ID_EVENT).setPackage(context.getPackageName());
            context.startService(refresh);
        }
        return token;
    }

    /** An instance id and a token part, URL-safe Base64, as Firebase tokens are shaped. */
    private static String newToken() {
        SecureRandom random = new SecureRandom();
        byte[] id = new byte[8];
        byte[] secret = new byte[105];
        random.nextBytes(id);
        random.nextBytes(secret);
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString(id, flags) + ":" + Base64.encodeToString(secret, flags);
    }
}
