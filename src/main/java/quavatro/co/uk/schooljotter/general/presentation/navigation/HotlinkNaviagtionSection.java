/*
 * Navigation entry that Gson fills from the "section_item_id", "name", "url" and "icon" keys.
 * Clicking it posts a NavigationEventWithBundle on the default EventBus, and that event carries
 * the url plus the name as "toolbarTitle". The icon is drawn as a font glyph looked up by name.
 * isEqualTo and update extend the base class's order, badge and title handling with the icon name.
 * Setters that change bound values notify the matching BR property.
 */
package quavatro.co.uk.schooljotter.general.presentation.navigation;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.gson.annotations.SerializedName;
import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.NavigationEventWithBundle;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.utility.FontAwesomeMap;
import quavatro.co.uk.schooljotter.general.utility.TextDrawable;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModelImpl;

/**
 * Hotlink navigation section, meaning it is a link that opens the
 * webbrowser.
 *
 */

public class HotlinkNaviagtionSection extends NavigationSection {


    /**
     * Fixed to the hotlink type constant and passed as the first argument of the posted navigation
     * event.
     */
    private String idName = NAVIGATION_TYPE_HOTLINK;

    @SerializedName("section_item_id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("icon")
    private String icon;




    /**
     * The context argument is not used; the action depends only on the stored url.
     */
    @Override
    public void doClickAction(Context context) {
        startWebBrowserFragment(getUrl());
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void setTitle(String title) {
        // The title is kept in the name field. setName alone sends no change event, so this
        // notification is what refreshes views bound to title.
        setName(title);
        notifyPropertyChanged(BR.title);
    }

    @Override
    public Drawable getIcon() {
        // Each call loads the font from the asset path in resources and builds a new TextDrawable,
        // with the glyph looked up by icon name in FontAwesomeMap.
        Context context = Application.getInstance().getApplicationContext();
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_awesome_path));
        String iconCharacter = FontAwesomeMap.getUnicodeByName(icon);
        return new TextDrawable(context, iconCharacter, iconFont);

    }

    @Override
    public boolean canBeHighlighted() {
        return true;
    }

    @Override
    public NavigationSection clone() throws CloneNotSupportedException {

        // Copies id, icon, name, url, order and type. Badge is not copied, so the clone has badge
        // 0, and equals compares it by the copied id.
        HotlinkNaviagtionSection clonedSection = new HotlinkNaviagtionSection();
        // The id has no setter, so the clone's field is written directly.
        clonedSection.id = id;
        clonedSection.setIcon(getIconName());
        clonedSection.setName(getName());
        clonedSection.setUrl(getUrl());
        clonedSection.setOrder(getOrder());
        clonedSection.setType(getType());

        return clonedSection;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    public String getIconName() {
        return icon;
    }

    private void startWebBrowserFragment(String url) {
        Bundle bundle = createBundle(url);
        // The event carries the hotlink id name, this section's id, the factory's slide animations
        // and the argument bundle.
        NavigationEventWithBundle event = new NavigationEventWithBundle(idName, getId(), FragmentFactory.slideAnimations, bundle);
        EventBus.getDefault().post(event);
    }

    private Bundle createBundle(String url)  {
        Bundle bundle = WebBrowserActivityViewModelImpl.createArguments(url);
        // Adds the section name on top of the arguments that createArguments builds for the url.
        bundle.putString("toolbarTitle", getName());
        return bundle;
    }

    @Override
    public boolean shouldShowAnimations() {
        return true;
    }

    /**
     * Check if the values of the other navigation section is
     * equal to this navigation section.
     *
     * @param section item to test for equality.
     * @return true if values are equal, false if not.
     */
    @Override
    public boolean isEqualTo(NavigationSection section) {
        // Returns false when the other section is not a hotlink or when this icon is null. The
        // single & evaluates both sides, so super.isEqualTo still runs. For example, two hotlinks
        // with equal order, badge, title and icon give true.
        boolean state = false;
        if(section instanceof HotlinkNaviagtionSection) {
            HotlinkNaviagtionSection hotlinkNavigationSection = (HotlinkNaviagtionSection)section;
            boolean superEqual = super.isEqualTo(hotlinkNavigationSection);
            if (icon != null) {// stops crash if icon is null
                state = icon.equals(hotlinkNavigationSection.getIconName()) & superEqual;
            }
        }
        return state;
    }


    @Override
    public String getIdName() {
        return NAVIGATION_TYPE_HOTLINK;
    }

    @Override
    public void update(NavigationSection section) {
        // The base class copies badge, order and title. Only the icon is added here, and setIcon
        // notifies BR.icon. The id and url are left unchanged.
        super.update(section);
        if(section instanceof HotlinkNaviagtionSection) {
            HotlinkNaviagtionSection hotlink = (HotlinkNaviagtionSection)section;
            setIcon(hotlink.getIconName());
        }
    }
}
