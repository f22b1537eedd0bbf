/*
 * Reports whether every requested runtime permission is granted. The context is held weakly, so
 * the checker does not keep it alive.
 */
package quavatro.co.uk.schooljotter.general.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;

public class PermissionsChecker {

    private final WeakReference<Context> contextRef;

    public PermissionsChecker(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public boolean hasPermissions(String... permissions) {
        // Starting at true means an empty argument list reports "granted". The &= keeps checking
        // every permission instead of stopping at the first one denied.
        boolean permissionGranted = true;
        for (String permission : permissions) {
            permissionGranted &=
                    android.support.v4.content.ContextCompat.checkSelfPermission(contextRef.get(), permission) == PackageManager.PERMISSION_GRANTED;
        }

        return permissionGranted;
    }
}
