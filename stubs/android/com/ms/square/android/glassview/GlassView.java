/*
 * Stand-in for the GlassView library's com.ms.square.android.glassview.GlassView (not served
 * here): a FrameLayout holding its children, without the blur of the background behind it.
 */
package com.ms.square.android.glassview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GlassView extends FrameLayout {

    public GlassView(Context context) {
        super(context);
    }

    public GlassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
