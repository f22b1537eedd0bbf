/*
 * Item view model that wraps a single String for data binding; getText returns it unchanged.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;

public class StringItemViewModel extends CommonItemViewModel<String> {
    public StringItemViewModel(String item) {
        super(item);
    }

    public String getText() {
        return item;
    }
}
