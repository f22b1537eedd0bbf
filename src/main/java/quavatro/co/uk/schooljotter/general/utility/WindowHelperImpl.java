/*
 * Reads the screen height from the system display metrics and sets the shared-element overlay only
 * where the platform supports it.
 */
package quavatro.co.uk.schooljotter.general.utility;

import android.content.res.Resources;
import android.os.Build;
import android.view.Window;

public class WindowHelperImpl implements WindowHelper {

    @Override
    public int getScreenHeight() {
        // Resources.getSystem() reports the whole display's metrics in pixels, not the app
        // window's.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public void setSharedElementsOverlay(Window window, boolean overlay) {
        // Below Lollipop this method does not exist, so the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setSharedElementsUseOverlay(overlay);
        }
    }
}
