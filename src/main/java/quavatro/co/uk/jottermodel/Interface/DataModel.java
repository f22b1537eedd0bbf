package quavatro.co.uk.jottermodel.Interface;

import java.util.Collection;

/**
 * Model that holds a collection of elements of type T and gives access to them by position.
 */
public interface DataModel<T> {
    Collection<T> getData();

    void setData(Collection<T> object);

    void appendData(Collection<T> object);

    T getElement(int index);

    int getSize();
}
