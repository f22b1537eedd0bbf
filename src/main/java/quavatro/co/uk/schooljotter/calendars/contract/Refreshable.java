/*
 * Contract for objects that can be asked to refresh themselves.
 */
package quavatro.co.uk.schooljotter.calendars.contract;

public interface Refreshable {

    void refresh();

}
