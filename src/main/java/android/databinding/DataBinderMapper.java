/*
 * Translates between the three ways a data-bound layout is identified: the tag string on its root
 * view, its R.layout id and its generated binding class. It also holds the names of the binding
 * variable ids. A root tag such as "layout/row_link_0" goes through getLayoutId to
 * R.layout.row_link, and getDataBinder turns that id into a binding by calling the class's static
 * bind with the view. Each bind shown in this document checks the tag again and throws on a
 * mismatch, so the lists must name the same layouts with the same strings. The only state is the
 * static minimum-SDK value and the fixed name table.
 */
package android.databinding;

import com.quavatro.schooljotter.ballynahinch8802.R;

/**
 * Maps each layout written in data binding's processed form to its binding class (the class the
 * data-binding compiler would generate for the app). DataBindingUtil and ViewDataBinding look it
 * up by this name.
 */
class DataBinderMapper {
    /** The app's minSdkVersion; ViewDataBinding keeps the root's binding under R.id.dataBinding from 14 on. */
    static int TARGET_MIN_SDK = 16;

    /**
     * Holds no fields; every lookup below is a switch over constants, so one instance serves any
     * number of callers.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns a new binding for the inflated root view of the given layout. The case picks the
     * class, and its static bind receives the view and component unchanged. For the bind methods
     * shown here, that means a RuntimeException when the view's tag is not the "layout/<name>_0"
     * string for that layout. Example: R.layout.jotter_button goes to JotterButtonBinding.bind,
     * which builds the binding only if the tag is "layout/jotter_button_0".
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            // Case labels use the same R.layout constants that getLayoutId returns, so the result
            // of a tag lookup can be passed straight into this switch.
            case R.layout.activity_contact:
                return quavatro.co.uk.schooljotter.databinding.ActivityContactBinding.bind(view, bindingComponent);
            case R.layout.activity_gallery_details:
                return quavatro.co.uk.schooljotter.databinding.GalleryDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_image_gallery:
                return quavatro.co.uk.schooljotter.databinding.ImageGalleryBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return quavatro.co.uk.schooljotter.databinding.MainActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_map:
                return quavatro.co.uk.schooljotter.databinding.MapBinding.bind(view, bindingComponent);
            case R.layout.activity_news_details:
                return quavatro.co.uk.schooljotter.databinding.NewsDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_web_browser:
                return quavatro.co.uk.schooljotter.databinding.ActivityWebBrowserBinding.bind(view, bindingComponent);
            case R.layout.app_bar_main:
                return quavatro.co.uk.schooljotter.databinding.AppBarMainBinding.bind(view, bindingComponent);
            case R.layout.browser_bottom_bar:
                return quavatro.co.uk.schooljotter.databinding.BrowserBottomBarBinding.bind(view, bindingComponent);
            case R.layout.calendar_fragment:
                return quavatro.co.uk.schooljotter.databinding.CalendarFragmentBinding.bind(view, bindingComponent);
            case R.layout.contacts_item:
                return quavatro.co.uk.schooljotter.databinding.ContactsItemBinding.bind(view, bindingComponent);
            case R.layout.contacts_list_day_item:
                return quavatro.co.uk.schooljotter.databinding.ContactsListDayItemBinding.bind(view, bindingComponent);
            case R.layout.content_image_gallery:
                return quavatro.co.uk.schooljotter.databinding.ContentImageGalleryBinding.bind(view, bindingComponent);
            case R.layout.content_main:
                return quavatro.co.uk.schooljotter.databinding.ContentMainBinding.bind(view, bindingComponent);
            case R.layout.dialog_vertical_three_option:
                return quavatro.co.uk.schooljotter.databinding.DialogVerticalThreeOptionBinding.bind(view, bindingComponent);
            case R.layout.element_dashboard_button:
                return quavatro.co.uk.schooljotter.databinding.ElementDashboardButtonBinding.bind(view, bindingComponent);
            case R.layout.empty_view:
                // Five cases, empty_view, jotter_button, jotter_gallery_item, row_toggle_setting
                // and view_arrow_page_indicator, return classes from the jotterviews package; they
                // are the same five layouts JotterViewsResources.Layout lists.
                return quavatro.co.uk.jotterviews.databinding.JotterEmptyViewBinding.bind(view, bindingComponent);
            case R.layout.fragment_about:
                return quavatro.co.uk.schooljotter.databinding.FragmentAboutBinding.bind(view, bindingComponent);
            case R.layout.fragment_common_list:
                return quavatro.co.uk.schooljotter.databinding.CommonListBinding.bind(view, bindingComponent);
            case R.layout.fragment_event_list_main:
                return quavatro.co.uk.schooljotter.databinding.FragmentEventListMainBinding.bind(view, bindingComponent);
            case R.layout.fragment_gallery:
                return quavatro.co.uk.schooljotter.databinding.GalleryBinding.bind(view, bindingComponent);
            case R.layout.fragment_gallery_details:
                return quavatro.co.uk.schooljotter.databinding.FragmentGalleryDetailsBinding.bind(view, bindingComponent);
            case R.layout.fragment_image:
                return quavatro.co.uk.schooljotter.databinding.ImageBinding.bind(view, bindingComponent);
            case R.layout.fragment_month_event_list:
                return quavatro.co.uk.schooljotter.databinding.FragmentMonthEventListBinding.bind(view, bindingComponent);
            case R.layout.fragment_scrollable_style:
                return quavatro.co.uk.schooljotter.databinding.ScrollableStyleBinding.bind(view, bindingComponent);
            case R.layout.fragment_table_style:
                return quavatro.co.uk.schooljotter.databinding.FragmentTableStyleBinding.bind(view, bindingComponent);
            case R.layout.fragment_web_browser:
                return quavatro.co.uk.schooljotter.databinding.FragmentWebBrowserBinding.bind(view, bindingComponent);
            case R.layout.gallery_dashboard_item:
                return quavatro.co.uk.schooljotter.databinding.GalleryDashboardItemBinding.bind(view, bindingComponent);
            case R.layout.gallery_inside_item:
                return quavatro.co.uk.schooljotter.databinding.GalleryInsideItemBinding.bind(view, bindingComponent);
            case R.layout.jotter_button:
                return quavatro.co.uk.jotterviews.databinding.JotterButtonBinding.bind(view, bindingComponent);
            case R.layout.jotter_gallery_item:
                return quavatro.co.uk.jotterviews.databinding.JotterGalleryItemBinding.bind(view, bindingComponent);
            case R.layout.loading_view:
                return quavatro.co.uk.schooljotter.databinding.LoadingViewBinding.bind(view, bindingComponent);
            case R.layout.map_list_item:
                return quavatro.co.uk.schooljotter.databinding.MapListItemBinding.bind(view, bindingComponent);
            case R.layout.news_fragment:
                return quavatro.co.uk.schooljotter.databinding.NewsFragmentBinding.bind(view, bindingComponent);
            case R.layout.news_list_item:
                return quavatro.co.uk.schooljotter.databinding.NewsListItemBinding.bind(view, bindingComponent);
            case R.layout.newsletter_item:
                return quavatro.co.uk.schooljotter.databinding.NewsletterItemBinding.bind(view, bindingComponent);
            case R.layout.row_alert:
                return quavatro.co.uk.schooljotter.databinding.RowAlertBinding.bind(view, bindingComponent);
            case R.layout.row_calendar_event_view_item:
                return quavatro.co.uk.schooljotter.databinding.RowCalendarEventViewItemBinding.bind(view, bindingComponent);
            case R.layout.row_contact:
                return quavatro.co.uk.schooljotter.databinding.RowContactBinding.bind(view, bindingComponent);
            case R.layout.row_event_day_header:
                return quavatro.co.uk.schooljotter.databinding.RowEventDayHeaderBinding.bind(view, bindingComponent);
            case R.layout.row_link:
                return quavatro.co.uk.schooljotter.databinding.RowLinkBinding.bind(view, bindingComponent);
            case R.layout.row_progress_indicator:
                return quavatro.co.uk.schooljotter.databinding.ProgressIndicatorBinding.bind(view, bindingComponent);
            case R.layout.row_push_section:
                return quavatro.co.uk.schooljotter.databinding.PushSectionBinding.bind(view, bindingComponent);
            case R.layout.row_settings_category:
                return quavatro.co.uk.schooljotter.databinding.SettingsCategoryBinding.bind(view, bindingComponent);
            case R.layout.row_toggle_setting:
                // Class names do not always follow the layout's file name (here row_toggle_setting
                // gives ToggleRoundedButtonBinding), so find a binding by its layout case, not by
                // guessing the class name.
                return quavatro.co.uk.jotterviews.databinding.ToggleRoundedButtonBinding.bind(view, bindingComponent);
            case R.layout.settings_fragment:
                return quavatro.co.uk.schooljotter.databinding.SettingsFragmentBinding.bind(view, bindingComponent);
            case R.layout.view_about_social_buttons:
                return quavatro.co.uk.schooljotter.databinding.AboutSocialButtonsBinding.bind(view, bindingComponent);
            case R.layout.view_arrow_page_indicator:
                return quavatro.co.uk.jotterviews.databinding.ArrowsPageIndicatorBinding.bind(view, bindingComponent);
            case R.layout.view_drawer_badge_view:
                return quavatro.co.uk.schooljotter.databinding.DrawerBadgeViewBinding.bind(view, bindingComponent);
        }
        // Any id without a case, including the 0 that getLayoutId returns for an unknown tag,
        // yields null rather than an exception.
        return null;
    }

    /** No layout has a merge root, so no binding spans several root views. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // Returns null whatever the layout id and views, so a request for a binding over several
        // root views always gets none.
        return null;
    }

    int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException; a view with
        // no tag therefore yields 0 instead.
        if (tag == null) {
            return 0;
        }
        // Each string here must equal, character for character, the tag the matching binding's
        // bind compares against. For example, view_arrow_page_indicator's is checked in
        // ArrowsPageIndicatorBinding.bind. Otherwise the id is found but bind rejects the view.
        switch (tag) {
            case "layout/activity_contact_0":
                return R.layout.activity_contact;
            case "layout/activity_gallery_details_0":
                return R.layout.activity_gallery_details;
            case "layout/activity_image_gallery_0":
                return R.layout.activity_image_gallery;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_map_0":
                return R.layout.activity_map;
            case "layout/activity_news_details_0":
                return R.layout.activity_news_details;
            case "layout/activity_web_browser_0":
                return R.layout.activity_web_browser;
            case "layout/app_bar_main_0":
                return R.layout.app_bar_main;
            case "layout/browser_bottom_bar_0":
                return R.layout.browser_bottom_bar;
            case "layout/calendar_fragment_0":
                return R.layout.calendar_fragment;
            case "layout/contacts_item_0":
                return R.layout.contacts_item;
            case "layout/contacts_list_day_item_0":
                return R.layout.contacts_list_day_item;
            case "layout/content_image_gallery_0":
                return R.layout.content_image_gallery;
            case "layout/content_main_0":
                return R.layout.content_main;
            case "layout/dialog_vertical_three_option_0":
                return R.layout.dialog_vertical_three_option;
            case "layout/element_dashboard_button_0":
                return R.layout.element_dashboard_button;
            case "layout/empty_view_0":
                return R.layout.empty_view;
            case "layout/fragment_about_0":
                return R.layout.fragment_about;
            case "layout/fragment_common_list_0":
                return R.layout.fragment_common_list;
            case "layout/fragment_event_list_main_0":
                return R.layout.fragment_event_list_main;
            case "layout/fragment_gallery_0":
                return R.layout.fragment_gallery;
            case "layout/fragment_gallery_details_0":
                return R.layout.fragment_gallery_details;
            case "layout/fragment_image_0":
                return R.layout.fragment_image;
            case "layout/fragment_month_event_list_0":
                return R.layout.fragment_month_event_list;
            case "layout/fragment_scrollable_style_0":
                return R.layout.fragment_scrollable_style;
            case "layout/fragment_table_style_0":
                return R.layout.fragment_table_style;
            case "layout/fragment_web_browser_0":
                return R.layout.fragment_web_browser;
            case "layout/gallery_dashboard_item_0":
                return R.layout.gallery_dashboard_item;
            case "layout/gallery_inside_item_0":
                return R.layout.gallery_inside_item;
            case "layout/jotter_button_0":
                return R.layout.jotter_button;
            case "layout/jotter_gallery_item_0":
                return R.layout.jotter_gallery_item;
            case "layout/loading_view_0":
                return R.layout.loading_view;
            case "layout/map_list_item_0":
                return R.layout.map_list_item;
            case "layout/news_fragment_0":
                return R.layout.news_fragment;
            case "layout/news_list_item_0":
                return R.layout.news_list_item;
            case "layout/newsletter_item_0":
                return R.layout.newsletter_item;
            case "layout/row_alert_0":
                return R.layout.row_alert;
            case "layout/row_calendar_event_view_item_0":
                return R.layout.row_calendar_event_view_item;
            case "layout/row_contact_0":
                return R.layout.row_contact;
            case "layout/row_event_day_header_0":
                return R.layout.row_event_day_header;
            case "layout/row_link_0":
                return R.layout.row_link;
            case "layout/row_progress_indicator_0":
                return R.layout.row_progress_indicator;
            case "layout/row_push_section_0":
                return R.layout.row_push_section;
            case "layout/row_settings_category_0":
                return R.layout.row_settings_category;
            case "layout/row_toggle_setting_0":
                return R.layout.row_toggle_setting;
            case "layout/settings_fragment_0":
                return R.layout.settings_fragment;
            case "layout/view_about_social_buttons_0":
                return R.layout.view_about_social_buttons;
            case "layout/view_arrow_page_indicator_0":
                return R.layout.view_arrow_page_indicator;
            case "layout/view_drawer_badge_view_0":
                return R.layout.view_drawer_badge_view;
        }
        // 0 is not a valid resource id, so callers can tell a tag that names no known layout from
        // a real result.
        return 0;
    }

    /**
     * Returns the variable name stored at position id in the name table. With the nine entries
     * below, valid ids run from 0 to 8: 0 gives "_all", 7 gives "title", and -1 or 9 give null
     * instead of an ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /** Names of the ids in quavatro.co.uk.jottermodel.BR, by number. */
    private static class InnerBrLookup {
        /**
         * An entry's position is its id, so inserting a name anywhere but the end changes the name
         * returned for every later id. The list has to stay in step with the BR ids it describes.
         */
        static String[] sKeys = new String[]{
                "_all",
                "badge",
                "checked",
                "controller",
                "drawerViewModel",
                "icon",
                "progressViewModel",
                "title",
                "viewModel"};
    }
}
