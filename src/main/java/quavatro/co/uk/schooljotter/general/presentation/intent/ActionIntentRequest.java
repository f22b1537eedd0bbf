/*
 * Describes an implicit Intent through setters for action, flags, MIME type, data URI, target
 * package and extras, and assembles it only when createIntent is called. Each optional field is
 * applied only if it was set, so unset fields leave the Intent's defaults alone. Permissions
 * travel with the request, and hasPermissions reports whether any were given. getRequestType
 * returns 1, which sets it apart from the other request classes in this package.
 */
package quavatro.co.uk.schooljotter.general.presentation.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;

public class ActionIntentRequest implements NavigationEvent {

    private String permissions[];

    private Uri data;
    private String action;
    private int flags;
    private String type;
    private Bundle extras;

    private String packageName;

    public void setData(Uri data) {
        this.data = data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Intent createIntent(Activity activity) {

        Intent intent = new Intent(action);

        // Zero means no flags were set. addFlags ORs into the Intent's flags, so skipping zero
        // changes nothing.
        if (flags != 0) {
            intent.addFlags(flags);
        }

        // TextUtils.isEmpty treats both null and "" as unset, so neither is written as a type.
        if (!TextUtils.isEmpty(type)) {
            intent.setType(type);
        }

        if (data != null) {
            intent.setData(data);
        }

        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        if (extras != null) {
            intent.putExtras(extras);
        }


        return intent;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    @Override
    public Boolean hasPermissions() {
        // Both a null array and a zero-length array count as having no permissions.
        return permissions != null && permissions.length > 0;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public int getRequestType() {
        return 1;
    }

    public void setPackage(String packageName) {
        this.packageName = packageName;
    }
}
