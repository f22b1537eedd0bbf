/*
 * Navigation drawer view that passes list padding from its XML attributes, and clip-to-padding
 * changes, on to the menu list inside it, which it finds by id. When that list is not found, every
 * setter does nothing.
 */
package quavatro.co.uk.jotterviews.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;

import quavatro.co.uk.jotterviews.JotterViewsResources;

public class NavigationViewWithClippedList extends NavigationView {

    public NavigationViewWithClippedList(Context context) {
        // This constructor reads no attributes, so the list padding stays as the library sets it.
        super(context);
    }

    public NavigationViewWithClippedList(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public NavigationViewWithClippedList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        // Without attributes there is nothing to read, and the list padding is left unchanged.
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, JotterViewsResources.styleable.NavigationViewWithClippedList);
        // Missing attributes default to 0, so a layout without them sets the list's top and bottom
        // padding to 0.
        setListTopPadding(a.getDimensionPixelSize(JotterViewsResources.styleable.NavigationViewWithClippedList_list_paddingTop, 0));
        setListBottomPadding(a.getDimensionPixelSize(JotterViewsResources.styleable.NavigationViewWithClippedList_list_paddingBottom, 0));
        a.recycle();
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        // Both the view's own clipping and the list's are updated, so passing false lets list
        // items draw into the list's padding area.
        super.setClipToPadding(clipToPadding);
        NavigationMenuView navigationMenuView = (NavigationMenuView) findViewById(JotterViewsResources.id.design_navigation_view);
        if (navigationMenuView != null) {
            navigationMenuView.setClipToPadding(clipToPadding);
        }
    }

    /**
     * Each setter replaces one side and reads the other three back from the list, so setting the
     * top keeps a bottom padding set earlier.
     */
    public void setListTopPadding(int listTopPadding) {
        NavigationMenuView navigationMenuView = (NavigationMenuView) findViewById(JotterViewsResources.id.design_navigation_view);
        if (navigationMenuView != null) {
            navigationMenuView.setPadding(
                    navigationMenuView.getPaddingLeft(),
                    listTopPadding,
                    navigationMenuView.getPaddingRight(),
                    navigationMenuView.getPaddingBottom());
        }
    }

    public void setListBottomPadding(int listBottomPadding) {
        NavigationMenuView navigationMenuView = (NavigationMenuView) findViewById(JotterViewsResources.id.design_navigation_view);
        if (navigationMenuView != null) {
            navigationMenuView.setPadding(
                    navigationMenuView.getPaddingLeft(),
                    navigationMenuView.getPaddingTop(),
                    navigationMenuView.getPaddingRight(),
                    listBottomPadding);
        }
    }

}
