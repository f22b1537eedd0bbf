/*
 * Fluent contract for picking indexed lines one at a time and then joining them with a separator.
 */
package quavatro.co.uk.schooljotter.general.utility.appinfo.lines;

public interface LineBuilder {
    LineBuilder add(int k);
    String join(String seperator);
}
