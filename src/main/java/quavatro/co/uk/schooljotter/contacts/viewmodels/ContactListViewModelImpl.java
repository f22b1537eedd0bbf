/*
 * Loads contacts page by page through ContactsService and opens the detail screen when a row is
 * tapped. The base list class calls getService and getRequest, and this class supplies requests of
 * ten items starting at the current offset. A tap serializes the ContactsData into a Bundle and
 * posts a SharedElementRequest for ContactActivity on the EventBus, with the row's avatar as the
 * shared element. The busy flag blocks further taps until setBusy(false) is called from outside.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.jottermodel.Data.Model.ContactsData;
import quavatro.co.uk.schooljotter.contacts.services.ContactsService;
import quavatro.co.uk.schooljotter.contacts.ui.ContactActivity;
import quavatro.co.uk.schooljotter.databinding.RowContactBinding;
import quavatro.co.uk.schooljotter.general.data.connection.CollectionConnection;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.SharedElementRequest;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel;

public class ContactListViewModelImpl extends CommonNetworkListViewModel<ContactsData> implements ContactListViewModel {

    private ContactsService contactsService;
    private boolean busy;

    public ContactListViewModelImpl(Context context, ContactsService contactsService) {
        super(context);
        this.contactsService = contactsService;
        // Sets the text shown when the list has no contacts.
        emptyViewMessage.set(this.context.get().getString(R.string.empty_view_message_contacts));
    }

    @Override
    protected CollectionConnection getService() {
        return contactsService;
    }

    @Override
    protected BaseNetworkRequest getRequest() {
        // Each request asks for 10 contacts, starting at the offset that the inherited getOffset()
        // returns.
        return ContactsService.createRequest(getOffset(), 10);
    }

    @Override
    public void onItemClick(int position, RowContactBinding binding) {
        // busy is set before posting, and this class never resets it. One tap navigates, and later
        // taps do nothing until a caller invokes setBusy(false).
        if(!busy) {
            busy = true;
            NavigationEvent request = buildNavigation(items.get(position),
                    buildSharedElements(binding));
            EventBus.getDefault().post(request);
        }
    }

    private List<Pair<View, String>> buildSharedElements(RowContactBinding binding) {
        List<Pair<View, String>> list = new ArrayList<>();
        // The pair's string is the avatar's transition name, which must match the name on the
        // target view for the shared-element animation to link the two views.
        list.add(new Pair<>(binding.avatarView, ViewCompat.getTransitionName(binding.avatarView)));
        return list;
    }

    private NavigationEvent buildNavigation(ContactsData item,
                                            List<Pair<View, String>> sharedViews) {
        Bundle bundle = new Bundle();
        // This key must stay identical to the one ContactDetailViewModelImpl.loadContact looks
        // for; otherwise the detail screen finds no contact and shows empty fields.
        bundle.putSerializable("quavatro.co.uk.schooljotter.Data.Constants.contactListData", item);
        SharedElementRequest request = new SharedElementRequest();
        request.setExtras(bundle);
        request.setActivityClass(ContactActivity.class);
        request.setSharedElements(sharedViews);
        return request;
    }

    @Override
    public String getSectionTag() {
        return "contacts";
    }

    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    @Override
    public void onAttachToView() {

    }

    @Override
    public void onDetachFromView() {

    }
}
