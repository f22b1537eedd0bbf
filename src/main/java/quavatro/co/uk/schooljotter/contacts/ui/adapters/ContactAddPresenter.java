package quavatro.co.uk.schooljotter.contacts.ui.adapters;

import quavatro.co.uk.schooljotter.contacts.viewmodels.StringItemViewModel;
import quavatro.co.uk.schooljotter.databinding.ContactsListDayItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable.ChildViewHolder;

/**
 * Child view holder that shows a string item of the contacts list
 */

public class ContactAddPresenter extends ChildViewHolder<String, ContactsListDayItemBinding> {

    /**
     * The expandable adapter hands each child its String data here; binding is delegated to
     * bindTitle.
     */
    @Override
    public void bindChild(String bindData) {
        bindTitle(bindData);
    }

    public ContactAddPresenter(ContactsListDayItemBinding binding) {
        super(binding);
    }

    /**
     * Binds the given title to the item
     * @param title contact's title
     */
    public void bindTitle(String title) {
        // A new view model is built on every bind, so a recycled row never keeps the previous
        // title.
        StringItemViewModel viewModel = new StringItemViewModel(title);
        binding.setDay(viewModel);
    }
}
