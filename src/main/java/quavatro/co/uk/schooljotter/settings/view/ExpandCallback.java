/*
 * Click handler for category rows: it reads the category view model from the clicked row's binding
 * and toggles it.
 */
package quavatro.co.uk.schooljotter.settings.view;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.databinding.SettingsCategoryBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.RangeBinder;

/**
 * Stateless singleton shared by all category rows; the parent and child positions are ignored.
 */
final class ExpandCallback implements RangeBinder {

    private static final ExpandCallback INSTANCE = new ExpandCallback();

    private ExpandCallback() {
    }

    public static RangeBinder getInstance() {
        return INSTANCE;
    }

    @Override public void onChildClick(int parentPosition, int childPosition, ViewDataBinding binding) {
        // The binding must be a SettingsCategoryBinding whose view model was set by
        // CategoryViewHolder.bind; any other binding type throws ClassCastException.
        SettingsCategoryBinding categoryBinding = (SettingsCategoryBinding) binding;
        categoryBinding.getViewModel().toggle();
    }
}
