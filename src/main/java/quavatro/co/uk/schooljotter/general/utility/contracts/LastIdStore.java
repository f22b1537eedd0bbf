/*
 * Contract for remembering one integer id per named source, keyed by the source string.
 */
package quavatro.co.uk.schooljotter.general.utility.contracts;

public interface LastIdStore {
    void saveLastId(String source, int id);
    int getLastId(String source);
}
