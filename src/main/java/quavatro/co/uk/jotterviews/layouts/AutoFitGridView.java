/*
 * Lays out a RecyclerView as a grid whose column count follows the measured width. On each measure
 * pass it either keeps a fixed column width or, with auto-adjust on, derives one from a minimal
 * width and per-column padding. It then sets the grid's span count from that width and reports it
 * to a listener. An optional header position spans the full row.
 */
package quavatro.co.uk.jotterviews.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import quavatro.co.uk.jotterviews.JotterViewsResources;

public class AutoFitGridView extends RecyclerView {

    private boolean columnWidthValid = false;
    private GridLayoutManager layoutManager;

    private ColumnWidthListener widthListener;

    private int columnWidth;
    private int minimalColumnWidth;
    private int columnPadding;

    private boolean hasHeader = false;
    private int headerPosition = 0;
    /**
     * Boxed, so it is null when no attributes were given. Boolean.TRUE.equals treats that null as
     * false.
     */
    private Boolean autoAdjustColumnWidth;

    public AutoFitGridView(Context context) {
        this(context, null);
    }

    public AutoFitGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        setupLayoutManager(context);
    }


    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, JotterViewsResources.Styleable.AutoFitGridView);

            columnWidth = a.getDimensionPixelSize(JotterViewsResources.Styleable.AutoFitGridView_afgv_columnWidth, -1);
            autoAdjustColumnWidth = a.getBoolean(JotterViewsResources.Styleable.AutoFitGridView_afgv_autoAdjustColumnWidth, false);
            minimalColumnWidth = a.getDimensionPixelSize(JotterViewsResources.Styleable.AutoFitGridView_afgv_minimalColumnWidth, -1);
            columnPadding = a.getDimensionPixelSize(JotterViewsResources.Styleable.AutoFitGridView_afgv_columnPadding, 0);

            a.recycle();
        }
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    private void setupLayoutManager(Context context) {
        layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header occupies every span, so it sits on its own row. All other items take
                // one span.
                if (hasHeader && position == headerPosition)
                    return layoutManager.getSpanCount();

                return 1;
            }
        });
        setLayoutManager(layoutManager);
    }

    public void setOnColumnWidthMeasuredListener(ColumnWidthListener l) {
        widthListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();

        // With auto-adjust, the column width is recomputed from each measured width, overwriting
        // any value from setColumnWidth.
        if(Boolean.TRUE.equals(autoAdjustColumnWidth))
            columnWidth = computeColumnWidth(width);

        if (columnWidth > 0) {
            // Integer division gives how many whole columns fit, with a minimum of one. For
            // example, width 1000 and column width 240 give 4 spans. A non-positive column width
            // leaves the span count as it was.
            int spanCount = Math.max(1, width / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }

        columnWidthValid = columnWidth > 0;

        if (widthListener != null) widthListener.onColumnWidthChanged(columnWidth);
    }

    // Returns the width of the last column count whose columns are still at least the minimal width
    private int computeColumnWidth(int width) {

        int colW = 0;
        // A negative minimal width, the unset default, returns 0, which leaves the span count
        // alone in onMeasure.
        if (minimalColumnWidth < 0)
            return colW;

        int spanCount = 1;
        boolean canFit = false;
        while (!canFit) {
            // Each pass tries one more column and subtracts the padding once per column. For width
            // 1000, padding 10 and minimum 200, the candidates are 990, 490, 323, 240 and then
            // 190, which stops the loop, so 240 is returned.
            int candidate = (width - (columnPadding * spanCount)) / spanCount;
            canFit = candidate < minimalColumnWidth || candidate <= 0;
            if (!canFit)
                colW = candidate;
            spanCount++;
        }

        return colW;
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setHeaderPosition(int headerPosition) {
        this.headerPosition = headerPosition;
    }

    public void setWidthListener(ColumnWidthListener l){
        this.widthListener = l;
    }

    public interface ColumnWidthListener {
        void onColumnWidthChanged(int newWidth);
    }
}
