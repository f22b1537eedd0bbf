/*
 * Item view model for one contact-method row. It exposes the text, the icon resource and a
 * visibility derived from the item's expandable flag.
 */
package quavatro.co.uk.schooljotter.contacts.viewmodels;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

import quavatro.co.uk.jottermodel.Data.Model.SpecificContactData;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;

public class SpecificContactItemViewModel extends CommonItemViewModel<SpecificContactData> {

    /**
     * Kept as a WeakReference so that the row does not keep the Context alive.
     */
    WeakReference<Context> contextRef;

    public SpecificContactItemViewModel(Context context, SpecificContactData item) {
        super(item);
        this.contextRef = new WeakReference<>(context);
    }

    public String getContent() {
        return item.content;
    }

    public Integer getIconResourceId() {
        return item.iconResourceId;
    }

    /**
     * expandable set to true gives View.VISIBLE and false gives View.GONE, so a hidden view takes
     * no layout space.
     */
    public int getVisibility() {
        return item.expandable ? View.VISIBLE : View.GONE;
    }
}
