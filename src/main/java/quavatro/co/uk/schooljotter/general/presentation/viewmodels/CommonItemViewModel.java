package quavatro.co.uk.schooljotter.general.presentation.viewmodels;

import android.databinding.BaseObservable;

/**
 * Observable base of the row view models: holds the item a row shows.
 */
public abstract class CommonItemViewModel<T> extends BaseObservable {

    protected T item;

    public CommonItemViewModel(T item) {
        super();
        this.item = item;
    }
}
