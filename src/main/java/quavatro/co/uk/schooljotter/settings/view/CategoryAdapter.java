/*
 * Expandable list adapter that shows notification sections as header rows and their categories as
 * child rows. Once the adapter is attached to a RecyclerView, it subscribes to its parent-click
 * stream and sends each item through CategoriesConsumer to toggleSection. Child holders all share
 * the ExpandCallback singleton, which toggles the clicked category's own view model. The click
 * subscription is kept in the inherited disposables.
 */
package quavatro.co.uk.schooljotter.settings.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.List;

import quavatro.co.uk.schooljotter.databinding.PushSectionBinding;
import quavatro.co.uk.schooljotter.databinding.SettingsCategoryBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.RangeBinder;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable.ThrottledParentAdapter;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationCategoryViewModel;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSectionViewModel;

public class CategoryAdapter extends ThrottledParentAdapter<NotificationSectionViewModel,
        NotificationCategoryViewModel, SectionViewHolder, CategoryViewHolder> {

    /**
     * Created in the constructor, before any child holder can be made.
     */
    RangeBinder<SettingsCategoryBinding> clickCallback;

    public CategoryAdapter(List<NotificationSectionViewModel> sections) {
        super(sections);
        this.clickCallback = createClickCallback();
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The click subscription starts on attachment rather than in the constructor; each call
        // adds a new subscription to disposables.
        observeSections();
    }

    @Override public SectionViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        PushSectionBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.row_push_section, parent, false);
        SectionViewHolder viewHolder = new SectionViewHolder(binding);
        subscribeParentClicks(viewHolder);

        return viewHolder;
    }

    @Override public CategoryViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        SettingsCategoryBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.row_settings_category, parent, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(binding);
        // Every category row gets the same clickCallback, which toggles that row's own view model.
        viewHolder.setClickCallback(clickCallback);

        return viewHolder;
    }

    @Override
    protected boolean areParentItemsTheSame(NotificationSectionViewModel oldItem,
                                            NotificationSectionViewModel newItem) {
        // Always false, so no old section is treated as the same item as a new one, whatever their
        // contents.
        return false;
    }

    @Override
    protected boolean areParentContentsTheSame(NotificationSectionViewModel oldItem,
                                               NotificationSectionViewModel newItem) {
        // Also always false: the contents of two sections are never treated as equal either.
        return false;
    }

    private void observeSections() {
        disposables.add(getParentClicks()
                .subscribe(CategoriesConsumer.create(this)));
    }

    /*package*/ void toggleSection(SectionViewHolder holder) {
        // Called from CategoriesConsumer for each item of the parent-click stream.
        holder.toggle();
    }

    private RangeBinder<SettingsCategoryBinding> createClickCallback() {
        // Returns the shared ExpandCallback instance rather than a new object per adapter.
        return ExpandCallback.getInstance();
    }
}
