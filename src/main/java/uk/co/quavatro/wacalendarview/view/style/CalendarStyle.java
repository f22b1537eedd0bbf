/*
 * Holds the Paint objects and the header padding that the calendar's drawing code reads, with one
 * Paint per role: day text, event marks, out-of-month days, selected days, the current day, the
 * selection indicator, and the header text and line. Instances come only from the nested Builder,
 * whose build passes its fields to the private constructor. The fields are fixed after
 * construction, but the Paints are shared by reference. Changing one therefore changes it for
 * every holder of the style, such as all three pages that MonthPager creates from one style.
 */
package uk.co.quavatro.wacalendarview.view.style;

import android.graphics.Paint;

public class CalendarStyle {
    /**
     * Also supplies the ascent and descent that MonthView uses to centre day numbers vertically.
     */
    private final Paint dayTextPaint;
    private final Paint dayEventPaint;
    private final Paint nonCurrentDayPaint;
    private final Paint nonCurrentEventPaint;
    private final Paint selectedDayPaint;
    private final Paint selectedEventPaint;
    private final Paint currentDayPaint;
    private final Paint currentEventPaint;
    private final Paint selectionIndicatorPaint;
    /**
     * WeekdayHeader uses this both to draw the labels and to measure them for vertical centring.
     */
    private final Paint headerTextPaint;
    /**
     * Paints the divider under the weekday labels.
     */
    private final Paint headerLinePaint;
    /**
     * Not final, but with no setter it is only assigned in the constructor.
     */
    private float headerTextToLinePadding;

    /**
     * The parameters come in a different order from the fields: selection indicator seventh,
     * header text and line eighth and ninth, and current day and event tenth and eleventh. Every
     * call must use this order.
     */
    private CalendarStyle(
            Paint dayTextPaint,
            Paint dayEventPaint,
            Paint nonCurrentDayPaint,
            Paint nonCurrentEventPaint,
            Paint selectedDayPaint,
            Paint selectedEventPaint,
            Paint selectionIndicatorPaint,
            Paint headerTextPaint,
            Paint headerLinePaint,
            Paint currentDayPaint,
            Paint currentEventPaint,
            float headerTextToLinePadding) {
        this.dayTextPaint = dayTextPaint;
        this.dayEventPaint = dayEventPaint;
        this.nonCurrentDayPaint = nonCurrentDayPaint;
        this.nonCurrentEventPaint = nonCurrentEventPaint;
        this.selectedDayPaint = selectedDayPaint;
        this.selectedEventPaint = selectedEventPaint;
        this.selectionIndicatorPaint = selectionIndicatorPaint;
        this.headerTextPaint = headerTextPaint;
        this.headerLinePaint = headerLinePaint;
        this.currentDayPaint = currentDayPaint;
        this.currentEventPaint = currentEventPaint;
        this.headerTextToLinePadding = headerTextToLinePadding;
    }

    /**
     * Each getter returns the stored instance itself, not a copy.
     */
    public Paint getDayTextPaint() {
        return dayTextPaint;
    }

    public Paint getDayEventPaint() {
        return dayEventPaint;
    }

    public Paint getNonCurrentDayPaint() {
        return nonCurrentDayPaint;
    }

    public Paint getNonCurrentEventPaint() {
        return nonCurrentEventPaint;
    }

    public Paint getSelectedDayPaint() {
        return selectedDayPaint;
    }

    public Paint getSelectedEventPaint() {
        return selectedEventPaint;
    }

    public Paint getCurrentDayPaint() {
        return currentDayPaint;
    }

    public Paint getCurrentEventPaint() {
        return currentEventPaint;
    }

    public Paint getSelectionIndicatorPaint() {
        return selectionIndicatorPaint;
    }

    public Paint getHeaderTextPaint() {
        return headerTextPaint;
    }

    public Paint getHeaderLinePaint() {
        return headerLinePaint;
    }

    public float getHeaderTextToLinePadding() {
        return headerTextToLinePadding;
    }

    /**
     * Builder pattern for creation of {@link CalendarStyle}
     *
     */
    public static class Builder {
        /**
         * Unset Paints stay null and the padding stays 0. build performs no checks, so a missing
         * Paint reaches the getters as null.
         */
        private Paint dayTextPaint;
        private Paint dayEventPaint;
        private Paint nonCurrentDayPaint;
        private Paint nonCurrentEventPaint;
        private Paint selectedDayPaint;
        private Paint selectedEventPaint;
        private Paint selectionIndicatorPaint;
        private Paint headerTextPaint;
        private Paint headerLinePaint;
        private Paint currentDayPaint;
        private Paint currentEventPaint;
        private float headerTextToLinePadding;

        /**
         * Every setter stores its value and returns this, so calls can be chained in any order.
         */
        public Builder setHeaderTextToLinePadding(float headerTextToLinePadding) {
            this.headerTextToLinePadding = headerTextToLinePadding;
            return this;
        }

        public Builder setCurrentDayPaint(Paint currentDayPaint) {
            this.currentDayPaint = currentDayPaint;
            return this;
        }

        public Builder setCurrentEventPaint(Paint currentEventPaint) {
            this.currentEventPaint = currentEventPaint;
            return this;
        }

        public Builder setDayTextPaint(Paint dayTextPaint) {
            this.dayTextPaint = dayTextPaint;
            return this;
        }

        public Builder setDayEventPaint(Paint dayEventPaint) {
            this.dayEventPaint = dayEventPaint;
            return this;
        }

        public Builder setNonCurrentDayPaint(Paint nonCurrentDayPaint) {
            this.nonCurrentDayPaint = nonCurrentDayPaint;
            return this;
        }

        public Builder setNonCurrentEventPaint(Paint nonCurrentEventPaint) {
            this.nonCurrentEventPaint = nonCurrentEventPaint;
            return this;
        }

        public Builder setSelectedDayPaint(Paint selectedDayPaint) {
            this.selectedDayPaint = selectedDayPaint;
            return this;
        }

        public Builder setSelectedEventPaint(Paint selectedEventPaint) {
            this.selectedEventPaint = selectedEventPaint;
            return this;
        }

        public Builder setSelectionIndicatorPaint(Paint selectionIndicatorPaint) {
            this.selectionIndicatorPaint = selectionIndicatorPaint;
            return this;
        }

        public Builder setHeaderTextPaint(Paint headerTextPaint) {
            this.headerTextPaint = headerTextPaint;
            return this;
        }

        public Builder setHeaderLinePaint(Paint headerLinePaint) {
            this.headerLinePaint = headerLinePaint;
            return this;
        }

        public CalendarStyle build() {
            // All eleven Paints share one type, so two swapped arguments still compile; match each
            // one to the constructor's order by name.
            return new CalendarStyle(dayTextPaint, dayEventPaint, nonCurrentDayPaint, nonCurrentEventPaint, selectedDayPaint, selectedEventPaint, selectionIndicatorPaint, headerTextPaint, headerLinePaint, currentDayPaint, currentEventPaint, headerTextToLinePadding);
        }
    }
}
