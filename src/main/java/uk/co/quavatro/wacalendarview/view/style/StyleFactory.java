package uk.co.quavatro.wacalendarview.view.style;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Factory creates {@link CalendarStyle} class from attributes with default values
 */
public interface StyleFactory {

    /**
     * Returns the factory so build can be chained after loading.
     */
    StyleFactory loadAttributes(Context context, AttributeSet attrs);

    CalendarStyle build();
}
