/*
 * Gives the jotterviews widget code one place to get its layout, animation, attribute, id and
 * styleable resource ids, each copied from the field of the same name in the app's R. Nested
 * classes group the values by resource kind, and the outer class cannot be instantiated.
 * JotterButtonBinding, for one, inflates through Layout.jotter_button rather than through R
 * directly. A widget therefore keeps working as long as the names here still match the app's
 * resources.
 */
package quavatro.co.uk.jotterviews;

import com.quavatro.schooljotter.ballynahinch8802.R;

/**
 * Resource ids of the jotterviews widgets. The resources live in the app's res folder, so every
 * value here is the app R's value under the same name.
 */
public final class JotterViewsResources {

    /**
     * Private so the class serves only as a namespace for its static nested holders.
     */
    private JotterViewsResources() {
    }

    /**
     * The five layouts whose bindings DataBinderMapper returns from the jotterviews package. A
     * layout renamed in res must be renamed here too, or this class stops compiling.
     */
    public static final class Layout {
        public static final int empty_view = R.layout.empty_view;
        public static final int jotter_button = R.layout.jotter_button;
        public static final int jotter_gallery_item = R.layout.jotter_gallery_item;
        public static final int row_toggle_setting = R.layout.row_toggle_setting;
        public static final int view_arrow_page_indicator = R.layout.view_arrow_page_indicator;
    }

    public static final class Anim {
        public static final int fade_in_anim = R.anim.fade_in_anim;
        public static final int fade_out_anim = R.anim.fade_out_anim;
    }

    public static final class Attr {
        public static final int state_solid = R.attr.state_solid;
    }

    /**
     * Lower-case name, unlike the other holders; code refers to it as JotterViewsResources.id.
     */
    public static final class id {
        public static final int design_navigation_view = R.id.design_navigation_view;
    }

    /**
     * The int[] fields are the attribute sets passed to obtainStyledAttributes, and the int fields
     * are indexes into the TypedArray that call returns. An index is only meaningful with its own
     * set: JotterButton_icon reads the right slot only from an array obtained with JotterButton.
     * The arrays are shared with R, not copied, so writing into one changes R's as well.
     */
    public static final class Styleable {
        public static final int[] JotterButton = R.styleable.JotterButton;
        public static final int JotterButton_android_text = R.styleable.JotterButton_android_text;
        public static final int JotterButton_android_textColor = R.styleable.JotterButton_android_textColor;
        public static final int JotterButton_android_textSize = R.styleable.JotterButton_android_textSize;
        public static final int JotterButton_backgroundColor = R.styleable.JotterButton_backgroundColor;
        public static final int JotterButton_badgeBackground = R.styleable.JotterButton_badgeBackground;
        public static final int JotterButton_badgeTextColor = R.styleable.JotterButton_badgeTextColor;
        public static final int JotterButton_badgeTextSize = R.styleable.JotterButton_badgeTextSize;
        public static final int JotterButton_badgeVisibility = R.styleable.JotterButton_badgeVisibility;
        public static final int JotterButton_badgesText = R.styleable.JotterButton_badgesText;
        public static final int JotterButton_icon = R.styleable.JotterButton_icon;
        public static final int JotterButton_iconBackground = R.styleable.JotterButton_iconBackground;
        public static final int JotterButton_iconColor = R.styleable.JotterButton_iconColor;
        public static final int JotterButton_iconHeight = R.styleable.JotterButton_iconHeight;
        public static final int JotterButton_iconPadding = R.styleable.JotterButton_iconPadding;
        public static final int JotterButton_iconWidth = R.styleable.JotterButton_iconWidth;

        /**
         * Mixes an app attribute (text) with framework ones (android_checked, android_textColor);
         * each index is a position within the ToggleRoundedButton set only.
         */
        public static final int[] ToggleRoundedButton = R.styleable.ToggleRoundedButton;
        public static final int ToggleRoundedButton_text = R.styleable.ToggleRoundedButton_text;
        public static final int ToggleRoundedButton_android_checked = R.styleable.ToggleRoundedButton_android_checked;
        public static final int ToggleRoundedButton_android_textColor = R.styleable.ToggleRoundedButton_android_textColor;

        public static final int[] ArrowsPageIndicator = R.styleable.ArrowsPageIndicator;
        public static final int ArrowsPageIndicator_arrowsColor = R.styleable.ArrowsPageIndicator_arrowsColor;
        public static final int ArrowsPageIndicator_android_textColor = R.styleable.ArrowsPageIndicator_android_textColor;
        public static final int ArrowsPageIndicator_android_textSize = R.styleable.ArrowsPageIndicator_android_textSize;

        /**
         * The afgv_ prefix is part of the declared attribute names, so the fields keep it.
         */
        public static final int[] AutoFitGridView = R.styleable.AutoFitGridView;
        public static final int AutoFitGridView_afgv_columnWidth = R.styleable.AutoFitGridView_afgv_columnWidth;
        public static final int AutoFitGridView_afgv_autoAdjustColumnWidth = R.styleable.AutoFitGridView_afgv_autoAdjustColumnWidth;
        public static final int AutoFitGridView_afgv_minimalColumnWidth = R.styleable.AutoFitGridView_afgv_minimalColumnWidth;
        public static final int AutoFitGridView_afgv_columnPadding = R.styleable.AutoFitGridView_afgv_columnPadding;

        public static final int[] CustomStateSelectorImageView = R.styleable.CustomStateSelectorImageView;
        public static final int CustomStateSelectorImageView_state_solid = R.styleable.CustomStateSelectorImageView_state_solid;

        /**
         * JotterEmptyView_text and JotterEmptyView_textColor index only into the JotterEmptyView
         * set; the similar-looking ToggleRoundedButton_text is a separate index into another set.
         */
        public static final int[] JotterEmptyView = R.styleable.JotterEmptyView;
        public static final int JotterEmptyView_text = R.styleable.JotterEmptyView_text;
        public static final int JotterEmptyView_textColor = R.styleable.JotterEmptyView_textColor;
        public static final int JotterEmptyView_backgroundColor = R.styleable.JotterEmptyView_backgroundColor;
        public static final int JotterEmptyView_backgroundAlpha = R.styleable.JotterEmptyView_backgroundAlpha;
    }

    /**
     * Same kind of entries as {@link Styleable}, for the two progress and navigation views.
     */
    public static final class styleable {
        public static final int[] JotterProgressView = R.styleable.JotterProgressView;
        public static final int JotterProgressView_autoStart = R.styleable.JotterProgressView_autoStart;

        /**
         * Padding indexes for the navigation view's list, valid only against the
         * NavigationViewWithClippedList set.
         */
        public static final int[] NavigationViewWithClippedList = R.styleable.NavigationViewWithClippedList;
        public static final int NavigationViewWithClippedList_list_paddingTop = R.styleable.NavigationViewWithClippedList_list_paddingTop;
        public static final int NavigationViewWithClippedList_list_paddingBottom = R.styleable.NavigationViewWithClippedList_list_paddingBottom;
    }
}
