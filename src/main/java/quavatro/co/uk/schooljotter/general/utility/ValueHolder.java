/*
 * An immutable wrapper around a single string, which may be null.
 */
package quavatro.co.uk.schooljotter.general.utility;

public class ValueHolder {

    private String value;

    public ValueHolder(String value)
    {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
