/*
 * Turns the view's XML attributes into a CalendarStyle in two steps. loadAttributes reads each
 * attribute, or its fallback, into a public field, and build turns those fields into Paint
 * objects. loadAttributes must run before build, because build only reads the fields, which
 * otherwise are all still zero. Because loadAttributes returns this, the two calls can be chained.
 */
package uk.co.quavatro.wacalendarview.view.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import uk.co.quavatro.wacalendarview.R;

/**
 * Factory creates {@link CalendarStyle} class from attributes with default values
 */
public class AttributeStyleFactory implements StyleFactory {

    /**
     * These fields are public and read only by build, so a caller may override any value between
     * loadAttributes and build.
     */
    public float headerTextSize;
    public float dayTextSize;
    public int headerTextColor;
    public int headerLineColor;
    public int dayTextColor;
    public int dayEventColor;
    public int nonCurrentDayColor;
    public int nonCurrentEventColor;
    public int selectedDayColor;
    public int selectedEventColor;
    public int currentDayColor;
    public int currentEventColor;
    public int selectionIndicatorColor;
    public float headerTextToLinePadding;

    @Override
    public StyleFactory loadAttributes(Context context, AttributeSet attrs) {
        // The default style attribute and the default style resource are both 0, so values come
        // only from attrs and the theme.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WaCalendarView, 0, 0);
        try {
            // getDimension returns pixels, and the fallback 60 is returned exactly as given, so it
            // means 60 pixels at any screen density.
            headerTextSize = attributes.getDimension(R.styleable.WaCalendarView_headerTextSize, 60);
            dayTextSize = attributes.getDimension(R.styleable.WaCalendarView_dayTextSize, 60);

            headerTextColor = attributes.getColor(R.styleable.WaCalendarView_headerTextColor, Color.BLACK);
            headerLineColor = attributes.getColor(R.styleable.WaCalendarView_headerLineColor, Color.BLACK);
            dayTextColor = attributes.getColor(R.styleable.WaCalendarView_dayTextColor, Color.BLACK);
            dayEventColor = attributes.getColor(R.styleable.WaCalendarView_dayEventColor, Color.BLACK);
            // The attribute names here use nonInCurrentMonth, while the fields use nonCurrent.
            nonCurrentDayColor = attributes.getColor(R.styleable.WaCalendarView_nonInCurrentMonthDayColor, Color.GRAY);
            nonCurrentEventColor = attributes.getColor(R.styleable.WaCalendarView_nonInCurrentMonthEventColor, Color.GRAY);
            selectedDayColor = attributes.getColor(R.styleable.WaCalendarView_selectedDayColor, Color.BLACK);
            selectedEventColor = attributes.getColor(R.styleable.WaCalendarView_selectedEventColor, Color.WHITE);
            currentDayColor = attributes.getColor(R.styleable.WaCalendarView_currentDayColor, Color.MAGENTA);
            currentEventColor = attributes.getColor(R.styleable.WaCalendarView_currentEventColor, Color.BLACK);
            selectionIndicatorColor = attributes.getColor(R.styleable.WaCalendarView_selectionIndicatorColor, Color.MAGENTA);
            headerTextToLinePadding = attributes.getDimension(R.styleable.WaCalendarView_headerTextToLinePadding, 0);
        } finally {
            // Recycled in finally so that the TypedArray is released even if a read throws.
            attributes.recycle();
        }
        return this;
    }

    @Override
    public CalendarStyle build() {
        // Each call creates new Paint objects, so styles from separate builds share no Paint.
        CalendarStyle.Builder builder = new CalendarStyle.Builder();
        Paint dayTextPaint = new Paint();
        // All four day text paints use dayTextSize; only the header text paint uses
        // headerTextSize.
        initTextPaint(dayTextPaint, dayTextColor, dayTextSize);
        builder.setDayTextPaint(dayTextPaint);
        Paint dayEventPaint = new Paint();
        // Event, line and indicator paints get a colour and a fill style, but no text settings.
        initPaint(dayEventPaint, dayEventColor);
        builder.setDayEventPaint(dayEventPaint);
        Paint nonCurrentDayPaint = new Paint();
        initTextPaint(nonCurrentDayPaint, nonCurrentDayColor, dayTextSize);
        builder.setNonCurrentDayPaint(nonCurrentDayPaint);
        Paint nonCurrentEventPaint = new Paint();
        initPaint(nonCurrentEventPaint, nonCurrentEventColor);
        builder.setNonCurrentEventPaint(nonCurrentEventPaint);
        Paint currentDayPaint = new Paint();
        initTextPaint(currentDayPaint, currentDayColor, dayTextSize);
        builder.setCurrentDayPaint(currentDayPaint);
        Paint currentEventPaint = new Paint();
        initPaint(currentEventPaint, currentEventColor);
        builder.setCurrentEventPaint(currentEventPaint);
        Paint selectedDayPaint = new Paint();
        initTextPaint(selectedDayPaint, selectedDayColor, dayTextSize);
        builder.setSelectedDayPaint(selectedDayPaint);
        Paint selectedEventPaint = new Paint();
        initPaint(selectedEventPaint, selectedEventColor);
        builder.setSelectedEventPaint(selectedEventPaint);
        Paint headerTextPaint = new Paint();
        initTextPaint(headerTextPaint, headerTextColor, headerTextSize);
        builder.setHeaderTextPaint(headerTextPaint);
        Paint headerLinePaint = new Paint();
        initPaint(headerLinePaint, headerLineColor);
        builder.setHeaderLinePaint(headerLinePaint);
        Paint selectionIndicatorPaint = new Paint();
        initPaint(selectionIndicatorPaint, selectionIndicatorColor);
        builder.setSelectionIndicatorPaint(selectionIndicatorPaint);
        builder.setHeaderTextToLinePadding(headerTextToLinePadding);
        return builder.build();
    }

    private void initTextPaint(Paint paint, int color, float textSize) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Centre alignment makes the x passed to drawText the middle of the text, which is why
        // WeekdayHeader and MonthView pass column centres.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    private void initPaint(Paint paint, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAntiAlias(true);
    }
}
