/*
 * Turns a NamedEntity into a string and parses such a string back.
 */
package quavatro.co.uk.schooljotter.general.data;

public interface DataSerializer {
    String serialize(NamedEntity entity);
    NamedEntity deserialize(String value);
}
