/*
 * Expandable RecyclerView adapter over an observable list of SpecificContactData. Parent rows are
 * inflated from contacts_item into SpecificContactViewHolder, and child rows from
 * contacts_list_day_item into ContactAddPresenter. Both are inflated with the LayoutInflater taken
 * from the constructor's context. onItemClicked turns a parent position into a selection event,
 * which ContactActivity uses to scroll the list.
 */
package quavatro.co.uk.schooljotter.contacts.ui;

import android.content.Context;
import android.databinding.ObservableList;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.lang.ref.WeakReference;

import quavatro.co.uk.jottermodel.Data.Model.SpecificContactData;
import quavatro.co.uk.schooljotter.contacts.ui.adapters.ContactAddPresenter;
import quavatro.co.uk.schooljotter.contacts.ui.adapters.SpecificContactViewHolder;
import quavatro.co.uk.schooljotter.databinding.ContactsItemBinding;
import quavatro.co.uk.schooljotter.databinding.ContactsListDayItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable.ObservableExpandableAdapter;

public class ContactsAdapter extends ObservableExpandableAdapter {
    /**
     * Held weakly so the adapter does not keep the inflater, and through it the context, strongly
     * reachable.
     */
    private WeakReference<LayoutInflater> inflaterRef;
    /**
     * Package-private and nullable; with no listener set, clicks are dropped in onItemClicked.
     */
    OnPositionSelectedListener positionListener;

    public ContactsAdapter(Context context, ObservableList<SpecificContactData> data) {
        super(data);
        inflaterRef = new WeakReference<>(LayoutInflater.from(context));

    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ParentViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return this.createContactHolder(parent, viewType);
    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return this.createDayHolder(parent, viewType);
    }

    public SpecificContactViewHolder createContactHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ContactsItemBinding binding = DataBindingUtil.inflate(inflaterRef.get(), R.layout.contacts_item, parent, false);
        return new SpecificContactViewHolder(binding);
    }

    public ContactAddPresenter createDayHolder(ViewGroup parent, int viewType) {
        ContactsListDayItemBinding binding = DataBindingUtil.inflate(inflaterRef.get(), R.layout.contacts_list_day_item, parent, false);
        return new ContactAddPresenter(binding);
    }

    public void setPositionListener(OnPositionSelectedListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * Reads the item at the clicked position, then reports the first index where an equal item
     * appears. With equal items at positions 1 and 3, a click on 3 reports 1.
     */
    protected void onItemClicked(int position) {
        Object old = parentList.get(position);
        final int newPosition = parentList.indexOf(old);
        if (positionListener != null) {
            positionListener.onPositionSelected(newPosition);
        }
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }
}
