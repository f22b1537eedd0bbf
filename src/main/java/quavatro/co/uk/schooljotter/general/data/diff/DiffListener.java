/*
 * Callbacks through which a list diff reports inserted, matched and removed elements.
 */
package quavatro.co.uk.schooljotter.general.data.diff;

public interface DiffListener<T> {
    void onInserted(T element, int position);

    void onMatched(T oldElement, T newElement);

    void onRemoved(T element, int position);
}
