package quavatro.co.uk.schooljotter.general.presentation.callback;

import android.databinding.ObservableInt;
import android.databinding.ObservableList;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

/**
 * Generic interface for pagination of list recycler views.
 *
 */

public interface PaginatedList<T> {

    /**
     *
     * @return Observable list
     */
    ObservableList<T> getItems();

    /**
     *
     * @return LoaderItemViewModel view model for loader
     */
    LoaderItemViewModel getLoaderItemViewModel();

    /**
     * Paired with getEmptyViewMessage, which gives the text for the empty state.
     */
    ObservableInt getEmptyViewVisibility();


    CharSequence getEmptyViewMessage();

    /**
     * Advances the page counter. retrieveData resets it to the default.
     */
    void incrementCurrentPage();

    /**
     * Notify the list that it's data is changing.
     */
    void reloadData();

    /**
     * clear esisting items and sets current page to
     * default.
     */
    void retrieveData();
}
