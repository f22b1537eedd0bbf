/*
 * Holds one category row and puts its NotificationCategoryViewModel into the row's binding;
 * ExpandCallback later reads that model back from the binding to toggle it.
 */
package quavatro.co.uk.schooljotter.settings.view;

import quavatro.co.uk.schooljotter.databinding.SettingsCategoryBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable.ChildViewHolder;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationCategoryViewModel;

class CategoryViewHolder extends ChildViewHolder<NotificationCategoryViewModel, SettingsCategoryBinding> {

    @Override public void bindChild(NotificationCategoryViewModel item) {
        // bindChild and bind do the same work: both set the model on the binding.
        bind(item);
    }

    public CategoryViewHolder(SettingsCategoryBinding binding) {
        super(binding);
    }

    public void bind(NotificationCategoryViewModel category) {
        binding.setViewModel(category);
    }
}
