/*
 * Builds ten fixed diagnostic lines and serves them by index through InfoLineSource. The lines
 * cover the app and OS versions, API level, device, a shortened session token, the registration
 * flag, the code version, the package name, the school id and the server base URL. Each line comes
 * from a formatted string resource. All of them are captured once, in the constructor, from the
 * weakly held context and the supplied SessionInfo, so later reads return that snapshot rather
 * than current values.
 */
package quavatro.co.uk.schooljotter.general.utility.appinfo;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.lang.ref.WeakReference;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;
import quavatro.co.uk.schooljotter.general.utility.session.info.SessionInfo;

public class AppInfo implements InfoLineSource {
    private WeakReference<Context> contextRef;
    private String[] lines;
    private SessionInfo session;
    private boolean initialized;

    public AppInfo(Context context, SessionInfo session) {
        this.session = session;
        this.contextRef = new WeakReference<>(context);
        // The array holds ten entries, one for each slot populate fills, so valid indices for
        // getLine are 0 to 9.
        lines = new String[10];

        populate();
    }

    private void populate() {
        Resources res = contextRef.get().getResources();

        lines[0] = res.getString(R.string.app_info_app_version, "1.12.0");
        lines[1] = res.getString(R.string.app_info_os_version, System.getProperty("os.version"));
        lines[2] = res.getString(R.string.app_info_api_lvl, Integer.toString(Build.VERSION.SDK_INT));
        lines[3] = res.getString(R.string.app_info_device, Build.DEVICE);
        lines[4] = buildTokenLine();
        lines[5] = res.getString(R.string.app_registered, Boolean.toString(session.isRegistered()));
        lines[6] = res.getString(R.string.app_info_code_version, Integer.toString(103));
        lines[7] = res.getString(R.string.app_info_bundle_id, contextRef.get().getPackageName());
        lines[8] = res.getString(R.string.app_info_tenant_id, Application.getInstance().getSchoolId());
        lines[9] = res.getString(R.string.app_info_api_url, res.getString(R.string.ServerBaseUrl));

        initialized = true;
    }

    /**
     * Shows only the first and last ten characters of the token, joined by "..."; a 40-character
     * token becomes 10 + 3 + 10 = 23 characters. A null or empty token yields "Token: undefined".
     */
    private String buildTokenLine() {
        TokenState tokenState = session.getSession();
        if (TextUtils.isEmpty(tokenState.getToken())) {
            return String.format("Token: %s", "undefined");
        }
        return String.format("Token: %s ", tokenState.getToken().substring(0, 10).concat("...").concat(tokenState.getToken().substring(tokenState.getToken().length() - 10)));
    }

    @Override
    public String getLine(int index) {
        if (!initialized) {
            populate();
        }
        return lines[index];
    }
}
