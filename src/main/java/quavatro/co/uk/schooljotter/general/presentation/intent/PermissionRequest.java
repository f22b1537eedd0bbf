/*
 * Carries only a permission list and no Intent. createIntent always returns null and
 * hasPermissions always returns true, even for a null or empty array. getRequestType returns 4.
 */
package quavatro.co.uk.schooljotter.general.presentation.intent;

import android.app.Activity;
import android.content.Intent;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;

public class PermissionRequest implements NavigationEvent {


    private String[] permissions;

    public PermissionRequest(String[] permissions) {
        this.permissions = permissions;
    }

    @Override
    public Intent createIntent(Activity activity) {
        return null;
    }

    @Override
    public Boolean hasPermissions() {
        return true;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public int getRequestType() {
        return 4;
    }
}
