/*
 * Data binding for the table-style dashboard fragment. It keeps a DashboardViewModel's
 * logoVisibility, itemsHeight and emptyViewVisibility observables in step with an empty-state
 * image and a RecyclerView. Observable changes land in onFieldChange, which sets bits in
 * mDirtyFlags, and setViewModel and invalidateAll also set bits and request a rebind.
 * executeBindings later takes and clears those bits. It updates only the views whose own bit, or
 * the model or all bit, is set.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils;
import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;

public class FragmentTableStyleBinding
  extends ViewDataBinding
{
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  public final ImageView emptyImage;
  /**
   * Pending-change bits, guarded by this: 0x1 logo, 0x2 height, 0x4 table visibility, 0x8 model,
   * 0x10 all. It starts with every bit set, and the constructor's invalidateAll replaces that with
   * 0x10.
   */
  private long mDirtyFlags = -1L;
  private DashboardViewModel viewModel;
  public final View rootView;
  public final ConstraintLayout tableLayout;
  public final RecyclerView tableList;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  public FragmentTableStyleBinding(DataBindingComponent bindingComponent, View view)
  {
    // Four observable slots: 0 logoVisibility, 1 itemsHeight, 2 emptyViewVisibility, 3 the view model
    // itself.
    super(bindingComponent, view, 4);
    // Three views are mapped: index 0 is the root ConstraintLayout, 1 the empty image and 2 the
    // RecyclerView.
    Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.rootView = ((View)bindings[0]);
    this.rootView.setTag(null);
    // The same root view is exposed both as rootView and as tableLayout.
    this.tableLayout = ((ConstraintLayout)bindings[0]);
    this.tableLayout.setTag(null);
    this.tableList = ((RecyclerView)bindings[2]);
    this.tableList.setTag(null);
    this.emptyImage = ((ImageView)bindings[1]);
    this.emptyImage.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  /**
   * fieldId 0 signals a change to the observable as a whole. Any other field id is ignored and
   * reports no change.
   */
  private boolean onChangeItemsHeight(ObservableInt itemsHeight, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    default: 
      return false;
    }
  }
  
  private boolean onChangeLogoVisibility(ObservableInt logoVisibility, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    default: 
      return false;
    }
  }
  
  /**
   * Slot 2 holds the model's emptyViewVisibility. Its change sets bit 0x4, which drives the
   * RecyclerView's visibility.
   */
  private boolean onChangeTableVisibility(ObservableInt tableVisibility, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    default: 
      return false;
    }
  }
  
  private boolean onChangeViewModel(DashboardViewModel dashboardViewModel, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    default: 
      return false;
    }
  }
  
  public static FragmentTableStyleBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // Any other tag, including null, throws instead of binding.
    if (!"layout/fragment_table_style_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentTableStyleBinding(bindingComponent, view);
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    switch (variableId)
    {
      // Only the viewModel variable is accepted; any other id returns false.
      case BR.viewModel:
        setViewModel((DashboardViewModel) variable);
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed;
    // localFieldId is the slot the observable was registered in through updateRegistration.
    switch (localFieldId)
    {
    case 0:
      changed = onChangeLogoVisibility((ObservableInt)object, fieldId);
      break;
    case 1:
      changed = onChangeItemsHeight((ObservableInt)object, fieldId);
      break;
    case 2:
      changed = onChangeTableVisibility((ObservableInt)object, fieldId);
      break;
    case 3:
      changed = onChangeViewModel((DashboardViewModel)object, fieldId);
      break;
    default:
      changed = false;
      break;
    }
    return changed;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The flags are taken and cleared under the lock. A change that arrives while the views are
      // being updated then sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableInt logoVisibilityField = null;
    int emptyImageVisibility = 0;
    DashboardViewModel model = this.viewModel;
    int tableHeight;
    int tableVisibility;
    // bit 1: logoVisibility, bit 2: itemsHeight, bit 4: tableVisibility, bit 8: view model, bit 16: all
    if ((0x1FL & dirtyFlags) != 0L)
    {
      // 0x19 means logoVisibility, view model or all. The empty image's visibility is read from logoVisibility.
      if ((0x19L & dirtyFlags) != 0L)
      {
        if (model != null) {
          logoVisibilityField = model.logoVisibility;
        }
        // Registering the current observable in slot 0 means later changes to it reach
        // onFieldChange. With a null model, null is registered and the image keeps visibility 0,
        // which is View.VISIBLE.
        updateRegistration(0, logoVisibilityField);
        if (logoVisibilityField != null) {
          emptyImageVisibility = logoVisibilityField.get();
        }
      }
      // 0x1A covers itemsHeight, model and all. For example, if only itemsHeight changed the flags
      // are 0x2, so only this block and the height update below run.
      if ((0x1AL & dirtyFlags) != 0L)
      {
        ObservableInt rowsField;
        if (model != null) {
          rowsField = model.itemsHeight;
        } else {
          rowsField = null;
        }
        updateRegistration(1, rowsField);
        if (rowsField != null) {
          tableHeight = rowsField.get();
        } else {
          tableHeight = 0;
        }
      }
      else
      {
        tableHeight = 0;
      }
      // 0x1C covers emptyViewVisibility, model and all. The value read here is applied to the
      // RecyclerView, not to the empty image.
      if ((0x1CL & dirtyFlags) != 0L)
      {
        ObservableInt visibilityField;
        if (model != null) {
          visibilityField = model.emptyViewVisibility;
        } else {
          visibilityField = null;
        }
        updateRegistration(2, visibilityField);
        if (visibilityField != null) {
          tableVisibility = visibilityField.get();
        } else {
          tableVisibility = 0;
        }
      }
      else
      {
        tableVisibility = 0;
      }
    }
    else
    {
      // No relevant bit is set, so these defaults are never used, because every guarded setter
      // below is skipped.
      emptyImageVisibility = 0;
      tableVisibility = 0;
      tableHeight = 0;
    }
    if ((0x1CL & dirtyFlags) != 0L) {
      this.tableList.setVisibility(tableVisibility);
    }
    if ((0x1AL & dirtyFlags) != 0L) {
      // ViewUtils.setHeight receives 0 when the model or its itemsHeight is null.
      ViewUtils.setHeight(this.tableList, tableHeight);
    }
    if ((0x19L & dirtyFlags) != 0L) {
      this.emptyImage.setVisibility(emptyImageVisibility);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True while any bit has not yet been consumed by executeBindings.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x10 alone is enough because every group's mask includes it, so the next executeBindings
      // refreshes all three views.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  public void setViewModel(DashboardViewModel dashboardViewModel)
  {
    // The new model is registered in slot 3, so a change reported on it with fieldId 0 sets bit
    // 0x8 and refreshes all three views.
    updateRegistration(3, dashboardViewModel);
    this.viewModel = dashboardViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8;
    }
    // Observers of this binding are notified that the variable changed, then a rebind is scheduled
    // to apply bit 0x8.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
}
