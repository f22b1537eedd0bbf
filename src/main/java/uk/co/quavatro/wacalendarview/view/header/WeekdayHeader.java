/*
 * Draws the calendar's top row: a horizontal divider and seven uppercase weekday labels, one
 * centred in each column. The labels are read once, when the object is built, from the default
 * locale's short weekday names. They are reordered for a Sunday or Monday start and can be cut to
 * their first character. Position and size come only through the setters, which should all be
 * called before draw, since any unset value stays zero.
 */
package uk.co.quavatro.wacalendarview.view.header;

import android.graphics.Canvas;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

import uk.co.quavatro.wacalendarview.view.style.CalendarStyle;

public class WeekdayHeader implements HeaderLayout {
    private boolean fullNames;
    private boolean mondayFirst;
    private CalendarStyle styles;
    private int cellWidth;
    /**
     * Seven labels in column order; index i is drawn in column i.
     */
    private String[] dayLabels;
    private int top;
    private int left;
    private int textOffset;

    /**
     * This class draws week day labels in header(e.g. M, T, ... or MON, TUE, ...)
     * In particular, it draws top row line of calendar.
     * Contains setters for positioning this header layout.
     *
     * @param styles     container with styling parameters
     * @param fullNames  true to show short weekday names like 'THU' instead of first letters
     * @param mondayFirst if true, then row draw order will be: Monday, Tuesday, ..., Sunday, else Sunday, Monday, ..., Saturday
     */
    public WeekdayHeader(CalendarStyle styles, boolean fullNames, boolean mondayFirst) {
        this.styles = styles;
        this.fullNames = fullNames;
        this.mondayFirst = mondayFirst;
        init();
    }

    private void init() {
        loadDayLabels();
    }

    @Override
    public void draw(Canvas canvas, float offset) {
        // offset acts as the height of the header band: the divider sits at its bottom and the
        // labels are centred within it.
        float lineY = top + offset;
        // The divider runs from x 0 to seven cell widths and does not add left.
        canvas.drawLine(0f, lineY, cellWidth * 7, lineY, styles.getHeaderLinePaint());
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the middle of the glyphs sits at the band's centre; an ascent of -44 and a descent of 12
        // move it 16 pixels down.
        final float textY = top + offset/2 - (styles.getHeaderTextPaint().descent() + styles.getHeaderTextPaint().ascent()) / 2;
        for (int i = 0; i < 7; ++i) {
            // This is the column centre, because the header text paint is centre-aligned;
            // cellWidth 100, left 0, textOffset 0 and i 2 give 250.
            int textX = cellWidth * i + left + cellWidth / 2 - textOffset;
            canvas.drawText(
                    dayLabels[i].toUpperCase(),
                    textX, textY,
                    styles.getHeaderTextPaint());
        }
    }

    @Override
    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    @Override
    public void setTop(int top) {
        this.top = top;
    }

    @Override
    public void setLeft(int left) {
        this.left = left;
    }

    @Override
    public void setTextOffset(int textOffset) {
        this.textOffset = textOffset;
    }

    public void loadDayLabels() {
        Locale locale = Locale.getDefault();
        DateFormatSymbols dfs = new DateFormatSymbols(locale);
        // DateFormatSymbols returns eight entries indexed by the Calendar day constants, with
        // Sunday at 1 through Saturday at 7 and index 0 unused; any other length is rejected
        // below.
        String[] shortWeekdays = dfs.getShortWeekdays();
        if(shortWeekdays == null) {
            throw new IllegalStateException("Unable to determine weekday names from default locale");
        } else if(shortWeekdays.length != 8) {
            throw new IllegalStateException("Expected weekday names from default locale to be of size 7 but: " + Arrays.toString(shortWeekdays) + " with size " + shortWeekdays.length + " was returned.");
        } else {
            if(this.fullNames) {
                if(!this.mondayFirst) {
                    this.dayLabels = new String[] { shortWeekdays[1], shortWeekdays[2], shortWeekdays[3], shortWeekdays[4], shortWeekdays[5], shortWeekdays[6], shortWeekdays[7]};
                } else {
                    // A Monday start takes indices 2 to 7 and puts Sunday, index 1, last.
                    this.dayLabels = new String[] { shortWeekdays[2], shortWeekdays[3], shortWeekdays[4], shortWeekdays[5], shortWeekdays[6], shortWeekdays[7], shortWeekdays[1]};
                }
            } else if(!this.mondayFirst) {
                // Without fullNames, each label is the first character of the short name.
                this.dayLabels = new String[] { shortWeekdays[1].substring(0, 1), shortWeekdays[2].substring(0, 1), shortWeekdays[3].substring(0, 1), shortWeekdays[4].substring(0, 1), shortWeekdays[5].substring(0, 1), shortWeekdays[6].substring(0, 1), shortWeekdays[7].substring(0, 1)};
            } else {
                this.dayLabels = new String[] { shortWeekdays[2].substring(0, 1), shortWeekdays[3].substring(0, 1), shortWeekdays[4].substring(0, 1), shortWeekdays[5].substring(0, 1), shortWeekdays[6].substring(0, 1), shortWeekdays[7].substring(0, 1), shortWeekdays[1].substring(0, 1)};
            }

        }
    }
}
