/*
 * Plain holder of a title, tag and drawable icon, all public fields set directly.
 */
package quavatro.co.uk.jottermodel.Data.Model;

import android.graphics.drawable.Drawable;

public class TableData {
    public String title;
    public String tag;
    public Drawable iconResource;
}
