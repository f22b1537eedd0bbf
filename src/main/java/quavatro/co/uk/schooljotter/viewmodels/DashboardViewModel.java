/*
 * Keeps the dashboard's bindable state: the secondary navigation sections, logo visibility,
 * empty-view visibility and, for themes 1 and 3, a pixel height for the grid of section buttons.
 * The constructor reads the theme id in initObservables before shouldShowRows checks it, and a
 * ListSizeObserver on the sections list recomputes visibility and height whenever the list's size
 * changes. onDestroy removes that observer and nulls the observables, so none of the getters or
 * handlers that read them may run afterwards. Strapline and text colour are loaded lazily on first
 * access.
 */
package quavatro.co.uk.schooljotter.viewmodels;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.databinding.ElementDashboardButtonBinding;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;
import quavatro.co.uk.schooljotter.general.utility.ListSizeObserver;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

public class DashboardViewModel extends CommonViewModel{

    private final NavigationSectionHolder sectionRepository;

    public ObservableInt logoVisibility;
    public ObservableList<NavigationSection> sections;
    public ObservableInt emptyViewVisibility;
    public ObservableInt itemsHeight;

    private ObservableList.OnListChangedCallback sectionsListener;
    private String strapline;
    private int textColor, themeId;

    public DashboardViewModel(Context context, NavigationSectionHolder sectionRepository) {
        super(context);
        this.sectionRepository = sectionRepository;
        initObservables();
        // Must run after initObservables, because shouldShowRows reads themeId and sections.
        if (shouldShowRows()) {
            updateItemsHeight();
        }
    }

    private boolean shouldShowRows(){
        // Row layout applies only for themes 1 and 3 and only when there is at least one section.
        return (themeId == 1 || themeId == 3) && sections.size() > 0;
    }

    private void initObservables() {
        logoVisibility = new ObservableInt(View.VISIBLE);
        sections = sectionRepository.getSecondarySections();
        // Visible when the list has sections and INVISIBLE when it is empty, with the same rule as
        // in the listener.
        emptyViewVisibility = new ObservableInt(sections.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        itemsHeight = new ObservableInt();
        themeId = getResources().getInteger(R.integer.theme_id);
        sectionsListener = createSectionsListener();
        // releaseObservables removes the listener through the same getter, so the holder must keep
        // returning the list it was added to.
        sectionRepository.getSecondarySections().addOnListChangedCallback(sectionsListener);
    }

    private void releaseObservables() {
        logoVisibility = null;
        sections = null;
        emptyViewVisibility = null;
        itemsHeight = null;
        sectionRepository.getSecondarySections().removeOnListChangedCallback(sectionsListener);
    }

    private ListSizeObserver createSectionsListener() {
        return new ListSizeObserver() {
            @Override public void onSizeChanged(int newListSize){
                // Recomputes both values on each size change. A list that shrinks to empty keeps
                // its last height, because shouldShowRows is false then.
                emptyViewVisibility.set(sections.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (shouldShowRows()) {
                    updateItemsHeight();
                }
            }
        };
    }

    @Override public void onStart(){
        // Re-read from a boolean resource on every start; false gives GONE, so the logo takes no
        // space.
        updateLogoVisibility();
    }

    @Override public void onStop(){
    }

    private void updateLogoVisibility(){
        boolean isLogoVisible = getResources().getBoolean(R.bool.isDashboardLogoVisible);
        logoVisibility.set(isLogoVisible ? View.VISIBLE : View.GONE);
    }

    public String getStrapline(){
        // Loaded on demand. A missing resource yields an empty string, which is tried again on the
        // next call. If context.get() returns null, the result is null.
        if (TextUtils.isEmpty(strapline)) {
            loadStrapline();
        }
        return strapline;
    }

    private void loadStrapline(){
        if (context.get() != null){
            // Looks the resource up by name at run time, and getIdentifier returns 0 when no such
            // string exists.
            int resId = getResources().getIdentifier("dashboardStrapline", "string", context.get().getPackageName());
            if (resId != 0){
                strapline = getResources().getString(resId);
            }
            else{
                strapline = "";
            }
        }
    }

    /**
     * Zero counts as unset. The first call replaces it with white, which is returned from then on.
     */
    public int getTextColor() {
        if (textColor == 0) {
            resetTextColor();
        }
        return textColor;
    }

    private void resetTextColor(){
        textColor = Color.WHITE;
    }

    public int getHiddenVisibility() {
        return View.GONE;
    }

    public void onSectionClicked(int sectionIndex){
        // sectionIndex must be a valid index into sections. A null section, or a context that is
        // no longer available, makes the click do nothing.
        NavigationSection section = sections.get(sectionIndex);
        if (section != null && context.get() != null) {
            section.doClickAction(context.get());
        }
    }

    /**
     * Height is rows × measured button height + (rows + 1) × item padding + top and bottom
     * padding. For example, a 100px button, 8px padding, 2 rows and 20px for each outer padding
     * give 200 + 24 + 40 = 264.
     */
    private void updateItemsHeight() {
        int topPadding = getResources().getDimensionPixelSize(R.dimen.table_style_dashboard_bottom_padding);
        int bottomPadding = getResources().getDimensionPixelSize(R.dimen.table_style_dashboard_bottom_padding);
        int itemsVerticalPadding = getResources().getDimensionPixelSize(R.dimen.table_style_dashboard_items_padding);

        // A detached button is inflated only to measure its natural height; it is never attached
        // to the screen.
        ElementDashboardButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context.get()), R.layout.element_dashboard_button, null, false);
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int rowCount = calculateRowCount();
        int itemsPaddingHeight = (rowCount + 1) * itemsVerticalPadding;
        int itemsTotalHeight = binding.getRoot().getMeasuredHeight() * rowCount;

        int listHeight = itemsTotalHeight + itemsPaddingHeight + topPadding + bottomPadding;
        itemsHeight.set(listHeight);
    }

    private int calculateRowCount(){
        // Ceiling of size / 3. For example, 7 sections give 2 full rows plus 1 for the remainder,
        // so 3.
        int rowCount = sections.size() / 3;
        if (sections.size() % 3 > 0) {
            rowCount += 1;
        }

        int maxRows = context.get().getResources().getInteger(R.integer.expanding_dashboard_max_rows);

        // Theme 3 caps at the expanding_dashboard_max_rows resource. Any other theme reaching here
        // (theme 1, through shouldShowRows) caps at 2, so 3 rows become 2.
        if (themeId == 3){
            if (rowCount >= maxRows){
                rowCount = maxRows;
            }
        }
        else{
            if(rowCount > 2){
                rowCount = 2;
            }
        }

        return rowCount;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Runs after the base cleanup. It unhooks the list listener so the holder's list stops
        // calling into this object.
        releaseObservables();
    }

}
