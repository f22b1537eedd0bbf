/*
 * Contract for anything that can supply a text line for a numeric index, as LineBuilderImpl
 * consumes it.
 */
package quavatro.co.uk.schooljotter.general.utility.appinfo;

public interface InfoLineSource {
    String getLine(int index);
}
