/*
 * Contract for objects that can be asked to reload themselves.
 */
package quavatro.co.uk.schooljotter.calendars.contract;

public interface Reloadable {

    void reload();

}
