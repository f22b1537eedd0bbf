/*
 * Grid adapter for dashboard buttons, laid out on a grid of columns*2 spans so that a regular
 * button takes two spans. In header mode it watches the list size and, when the last row is short
 * by more than one item, inserts a null placeholder at the start of that row; when the last row
 * holds one item, that item takes the full width. getItemViewType decides each position's role
 * from remainder and the placeholder, and the span lookup converts the role into a span size. With
 * header mode off, every position is regular.
 */
package quavatro.co.uk.schooljotter.injection;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.schooljotter.databinding.ElementDashboardButtonBinding;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.ObservableListAdapter;
import quavatro.co.uk.schooljotter.general.utility.ListSizeObserver;

public class GridDashboardAdapter extends ObservableListAdapter<NavigationSection, DashboardButtonViewHolder> {

    /**
     * Items left over past the last full row, recomputed only while no placeholder is present; it
     * stays 0 when header mode is off.
     */
    private int remainder;
    /**
     * Fixed at construction; it decides both whether placeholders are inserted and whether view
     * types other than regular occur.
     */
    private boolean headerEnabled;
    private final int columns;

    public GridDashboardAdapter(Collection<NavigationSection> data, int columns, boolean headerEnabled) {
        super(data);
        this.headerEnabled = headerEnabled;
        this.columns = columns;

        // Only header mode observes the list; without it the items are never changed by this
        // adapter.
        if (headerEnabled) {
            registerObserver();
        }
    }

    private void registerObserver() {
        // The observer is registered first, then addPlaceholders is run once for the data that is
        // already present.
        items.addOnListChangedCallback(createObserver());
        addPlaceholders();
    }

    private ListSizeObserver createObserver() {
        return new ListSizeObserver() {
            @Override
            public void onSizeChanged(int newSize) {
                addPlaceholders();
            }
        };
    }

    private void addPlaceholders() {
        // items.add below itself changes the list size, and this guard stops a second null from
        // being added.
        if (!items.contains(null)) {            // check if null has already been inserted
            // Example: columns 3, items.size() 5 and getItemCount() 5 give remainder 2, so the
            // placeholder goes at index (5-2)/3*3 = 3.
            remainder = getItemCount() % columns;
            // A remainder of 1 gets no placeholder, because viewTypeFor makes that last item full
            // width instead.
            if (remainder > 1) {
                final int index = getFullRowItemCount();
                items.add(index, null);      // insert a placeholder after the last full row
            }
        }
    }

    private int getFullRowItemCount() {
        // After a placeholder is inserted remainder keeps its old value, so with 6 items, 3
        // columns and remainder 2 this still gives (4/3)*3 = 3, the placeholder's index.
        final int fullRowCount = (getDataCount() / columns) * columns;

        return fullRowCount;
    }

    /**
     * The same button layout is inflated for every view type; only span sizes differ between
     * types.
     */
    public DashboardButtonViewHolder createButtonViewHolder(ViewGroup parent, int viewType) {
        final ElementDashboardButtonBinding elementBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.element_dashboard_button, parent, false);

        return new DashboardButtonViewHolder(elementBinding);
    }

    @Override
    public int getItemViewType(int position) {
        int type = viewTypeFor(position);

        return type;
    }


    /**
     * Distinct view type ids that the span lookup switches on.
     */
    private static final int FULL_WIDTH_TYPE = 3;
    private static final int REGULAR_TYPE = 1;
    private static final int PLACEHOLDER_TYPE = 4;

    private int viewTypeFor(int position) {
        int type = REGULAR_TYPE;
        int size = items.size();

        if (headerEnabled) {
            // Either condition means a placeholder is in use, and it sits at the index after the
            // last full row.
            if (remainder > 1 || items.contains(null)) {
                if (position == getFullRowItemCount()) {
                    type = PLACEHOLDER_TYPE;
                }
            } else if (remainder == 1) {
                // With 4 items and 3 columns, the item at index 3 is marked full width.
                if (position == (size - 1)) {
                    type = FULL_WIDTH_TYPE;
                }
            }
        }

        return type;
    }

    @Override
    public DashboardButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createButtonViewHolder(parent, viewType);
    }

    private int getDataCount() {
        return items.size() - remainder;
    }

    public int getSpanCount() {
        // With 3 columns the grid has 6 spans, which lets the placeholder take a single span, half
        // of a button's width.
        final int span = columns * 2;
        return span;
    }

    public int getSingleSpan() {
        return 1;
    }

    public int getDefaultSpan() {
        // Always 2 spans, whatever the column count, since the span count is columns*2.
        return getSpanCount() / columns;
    }

    /**
     * Span sizes follow the view type that getItemViewType returns for each position.
     */
    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 columns: regular 2, full width 6, placeholder 1, so a placeholder and two
                // buttons fill 5 of 6 spans, leaving one span on each side of the pair.
                int spanCount = getDefaultSpan();

                switch (GridDashboardAdapter.this.getItemViewType(position)) {
                    case FULL_WIDTH_TYPE:
                        spanCount = getSpanCount();
                        break;
                    case PLACEHOLDER_TYPE:
                        spanCount = getSingleSpan();
                        break;
                }

                return spanCount;
            }
        };
    }
}
