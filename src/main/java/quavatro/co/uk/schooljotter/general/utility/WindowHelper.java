/*
 * Gives access to the screen height and to a window's shared-element overlay setting.
 */
package quavatro.co.uk.schooljotter.general.utility;

import android.view.Window;

public interface WindowHelper {

    int getScreenHeight();

    void setSharedElementsOverlay(Window window, boolean overlay);
}
