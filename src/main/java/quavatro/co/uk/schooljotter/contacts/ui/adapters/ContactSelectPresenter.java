/*
 * Binds one contact to a data-bound row: bind wraps the ContactsData in a ContactItemViewModel,
 * hands it to the layout and gives the avatar view a transition name unique to that contact.
 */
package quavatro.co.uk.schooljotter.contacts.ui.adapters;

import android.content.Context;
import android.support.v4.view.ViewCompat;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.contacts.viewmodels.ContactItemViewModel;
import quavatro.co.uk.schooljotter.databinding.RowContactBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.utility.ImageUrlBuilder;

/**
 * View holder that shows a contact row
 */

public class ContactSelectPresenter extends DataBindingViewHolder<RowContactBinding, ContactsData> {

    @Override
    public void bind(ContactsData bindData) {
        bindContact(bindData);
    }

    public ContactSelectPresenter(RowContactBinding binding) {
        super(binding);
    }

    /**
     * Binds the contact to the row
     *
     * @param contact Person to show
     */
    public void bindContact(ContactsData contact) {
        // A new view model is built on each bind because a recycled holder may now show a
        // different contact.
        ContactItemViewModel viewModel = new ContactItemViewModel(contact, new ImageUrlBuilder());
        binding.setContact(viewModel);

        // Transition names must differ between rows. For a contact whose string id is "42", the
        // name is the transition_contact_image resource text with "42" appended.
        updateTransitionName(contact);

        // Forces the binding to apply now rather than on the next frame, so a reused row never
        // briefly shows the previous contact's data.
        binding.executePendingBindings();
    }

    private void updateTransitionName(ContactsData contact) {
        Context context = Application.getInstance().getApplicationContext();
        ViewCompat.setTransitionName(binding.avatarView,
                context.getString(R.string.transition_contact_image).concat(contact.getStringId()));
    }

}
