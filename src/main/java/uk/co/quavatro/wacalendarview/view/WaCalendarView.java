/*
 * Custom view that draws a pageable month grid with a weekday header, the month pages, a selection
 * indicator and a bottom line. It keeps five Calendars for the shown month and two months on each
 * side, with index 2 as the shown month, plus a selected date derived from that month. Touch
 * events go to a gesture detector and to CalendarController. The controller's scroll position and
 * month offset drive each draw, and on a page change it calls scrollByMonths, which shifts the
 * calendars and reports through CalendarCallback. onMeasure pushes cell and header sizes into the
 * drawers before they draw.
 */
package uk.co.quavatro.wacalendarview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

import uk.co.quavatro.wacalendarview.model.EventContainer;
import uk.co.quavatro.wacalendarview.view.utils.CalendarUtils;
import uk.co.quavatro.wacalendarview.view.header.HeaderLayout;
import uk.co.quavatro.wacalendarview.view.header.WeekdayHeader;
import uk.co.quavatro.wacalendarview.view.month.MonthPager;
import uk.co.quavatro.wacalendarview.view.selectiondrawer.SelectionIndicatorDrawable;
import uk.co.quavatro.wacalendarview.view.style.AttributeStyleFactory;
import uk.co.quavatro.wacalendarview.view.style.CalendarStyle;
import uk.co.quavatro.wacalendarview.view.style.StyleFactory;

public class WaCalendarView extends View {
    /**
     * Month shift for calendars[0]; each later slot adds one, so the five slots span -2 to +2
     * around the given month.
     */
    private static final int PREVIOUS_MONTH_OFFSET = -2;
    public CalendarStyle style;
    private MonthPager monthDrawer;
    private HeaderLayout weekdayHeader;
    private SelectionIndicatorDrawable selectionIndicator;
    private GestureDetectorCompat gestureDetector;
    private CalendarController controller;
    private Calendar[] calendars;
    private Calendar selectedDate;

    /**
     * Header text size plus its line padding; the month content and tap area start below it.
     */
    private float headerHeight;
    private float rowHeight;
    private int dayWidth;

    private boolean mondayFirst;
    private boolean showDayNames;

    private int selectedColumn;
    private int selectedRow;
    private EventContainer eventContainer;
    private CalendarCallback calendarCallback;

    public WaCalendarView(Context context) {
        super(context);
        init(null);
    }

    public WaCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WaCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void fillCalendars(Calendar current) {
        // The array is only created on first use; later calls reset the same five objects, so the
        // array from getCalendars stays current.
        if (calendars == null || calendars.length == 0) {
            calendars = new Calendar[5];
        }
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        int index = PREVIOUS_MONTH_OFFSET;
        for (int calendarIndex = 0; calendarIndex < calendars.length; calendarIndex++) {
            if (calendars[calendarIndex] == null) {
                calendars[calendarIndex] = (Calendar) current.clone();
            } else {
                calendars[calendarIndex].setTimeInMillis(current.getTimeInMillis());
            }
            // Calendar.add clamps the day when the target month is shorter: day 31 shifted into a
            // 30-day month becomes day 30.
            calendars[calendarIndex].add(Calendar.MONTH, index);
            index++;
        }
        // Runs after the loop because the selection is taken from calendars[2].
        updateSelectedDate();
    }

    public void setCalendar(Calendar calendar) {
        fillCalendars(calendar);
        invalidate();
    }

    private void init(AttributeSet attrs) {
        StyleFactory styleFactory = new AttributeStyleFactory();
        styleFactory.loadAttributes(getContext(), attrs);
        this.style = styleFactory.build();
        // Set before any measuring, since onMeasure and the tap handler both read it.
        headerHeight = style.getHeaderTextPaint().getTextSize() + style.getHeaderTextToLinePadding();

        controller = new CalendarController(this);
        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);

        mondayFirst = true;
        showDayNames = true;
        // Must come before the drawers are built, since they are given calendars and selectedDate.
        fillCalendars(Calendar.getInstance());

        monthDrawer = new MonthPager(calendars, selectedDate, style);
        monthDrawer.setMondayFirst(mondayFirst);
        monthDrawer.setEvents(eventContainer);

        weekdayHeader = new WeekdayHeader(style, showDayNames, mondayFirst);

        selectionIndicator = new SelectionIndicatorDrawable(this, selectedDate, style);
        selectionIndicator.setShouldShowMondayAsFirstDay(mondayFirst);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (controller.updateScroll()) {
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        controller.handleTouch(event);
        invalidate();
        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            boolean result;
            // Taps on the header band select nothing; only the area below it maps to a day cell.
            RectF monthContentArea = new RectF(0, headerHeight, getWidth(), getHeight());
            if (!monthContentArea.contains(event.getX(), event.getY())) {
                result = super.onSingleTapUp(event);
            } else {
                // Example: dayWidth 150, no padding, x 400 gives (400 - 75) / 150 = 2.17, rounded
                // to column 2, the third cell; dayWidth / 2 is integer division.
                selectedColumn = Math.round((getPaddingLeft() - getPaddingRight() + event.getX() - (dayWidth / 2)) / dayWidth);
                // Same for rows: header 60, rowHeight 100, y 320 gives (320 - 60 - 50) / 100 =
                // 2.1, so row 2.
                selectedRow = Math.round((getPaddingTop() + event.getY() - headerHeight - (rowHeight / 2)) / rowHeight);
                selectionIndicator.onSelection(selectedColumn, selectedRow, controller.getMonthOffset());
                result = super.onSingleTapUp(event);
            }
            return result;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            controller.fling(e1, e2, velocityX, velocityY);
            // The page change has already started in fling, so the event is not reported as
            // consumed.
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            controller.scroll(e1, e2, distanceX, distanceY);
            invalidate();
            return true;
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        monthDrawer.setHeaderHeight(headerHeight);
        selectionIndicator.setHeightOfHeader(headerHeight);

        // Integer division: a 1080 px width gives 154 px cells and leaves 2 px over.
        dayWidth = width / 7;
        monthDrawer.setCellWidth(dayWidth);
        weekdayHeader.setCellWidth(dayWidth);
        selectionIndicator.setWidthPerDay(dayWidth);

        monthDrawer.setPageWidth(width, height);
        monthDrawer.setLeft(getPaddingLeft());
        monthDrawer.setTextOffset(getPaddingRight());
        monthDrawer.setTop(getPaddingTop());

        weekdayHeader.setLeft(getPaddingLeft());
        weekdayHeader.setTop(getPaddingTop());
        weekdayHeader.setTextOffset(getPaddingRight());

        // The height below the header is shared equally among the week rows that monthDrawer
        // reports.
        rowHeight = (height - headerHeight) / monthDrawer.getWeekCount();
        selectionIndicator.setDayHeight(rowHeight);
        selectionIndicator.updateSelection(controller.getMonthOffset());

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Applied first, so this frame is drawn at the latest drag position.
        controller.applyDragOffset();
        // Recomputed from the laid-out height on every frame, since getHeight can differ from the
        // measured spec.
        rowHeight = (getHeight() - headerHeight) / monthDrawer.getWeekCount();
        float position = controller.getScrollPosition();
        // Drawn before the header and pages, so those are painted over it.
        selectionIndicator.drawIndicator(canvas, position);
        weekdayHeader.draw(canvas, headerHeight);
        monthDrawer.drawPages(canvas, position, controller.getMonthOffset());
        drawBottomLine(canvas);
    }

    /**
     * Draws the line along the bottom edge of the view.
     */
    private void drawBottomLine(Canvas canvas) {
        canvas.drawLine(0, getHeight() - getPaddingBottom(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom(), style.getHeaderLinePaint());
    }

    /**
     * The argument is a number of months to shift by (negative moves back).
     * All five calendars move together. Then the selection and the indicator are recomputed and
     * the new selected date is reported.
     */
    public void scrollByMonths(int months) {
        // All five shift together, which keeps the -2 to +2 spacing around calendars[2].
        for (Calendar calendar : calendars) {
            calendar.add(Calendar.MONTH, months);
        }
        updateSelectedDate();

        // Row height and indicator are refreshed after the shift, so the selection follows the new
        // month's week count.
        rowHeight = (getHeight() - headerHeight) / monthDrawer.getWeekCount();
        selectionIndicator.setDayHeight(rowHeight);
        selectionIndicator.updateSelection(controller.getMonthOffset());
        if(calendarCallback != null)
            calendarCallback.onSelectionChanged(selectedDate);
    }

    private void updateSelectedDate() {
        // Starts from the shown month, then picks the day: today's day number in the current
        // month, the 1st in any other. Example: if today is the 17th, the current month selects
        // the 17th and the month after selects the 1st.
        selectedDate.setTimeInMillis(calendars[2].getTimeInMillis());
        if (isCurrentMonth()) {
            selectedDate.set(Calendar.DATE, Calendar.getInstance().get(Calendar.DATE));
        } else {
            selectedDate.set(Calendar.DATE, 1);
        }
    }

    /**
     * @return whether the middle calendar is in the current month
     */
    private boolean isCurrentMonth() {
        return CalendarUtils.isSameMonth(calendars[2], Calendar.getInstance());
    }

    public Calendar[] getCalendars() {
        return calendars;
    }

    public void setEventContainer(EventContainer eventContainer) {
        this.eventContainer = eventContainer;
        monthDrawer.setEvents(eventContainer);
        invalidate();
    }

    public void nextMonth() {
        controller.scrollToNextMonth();
        // Pulls the first frame of the new page animation at once and requests a redraw if the
        // position moved.
        computeScroll();
    }

    public void previousMonth() {
        controller.scrollToPreviousMonth();
        computeScroll();
    }

    public CalendarController getController() {
        return controller;
    }

    public void setCalendarCallback(CalendarCallback calendarCallback){
        this.calendarCallback = calendarCallback;
    }

    public CalendarCallback getCalendarCallback(){
        return calendarCallback;
    }

    public void refresh() {
        invalidate();
    }

    public void setTimeZone(TimeZone tz) {
        // Applies the zone to the selection and all five calendars; no redraw is requested here.
        selectedDate.setTimeZone(tz);
        for (Calendar calendar : calendars) {
            calendar.setTimeZone(tz);
        }
    }
}
