package quavatro.co.uk.schooljotter.general.presentation.navigation;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import quavatro.co.uk.jottermodel.BR;

/**
 * Abstract class representing an append-able view in the main navigation
 * of the application.
 *
 * This base class has an abstract members to specify functionality needed
 * to inject into or modify navigation components.
 */

public abstract class NavigationSection extends BaseObservable implements Cloneable, Comparable<NavigationSection> {

    /**
     * Values of the JSON type key. The serializers and the deserializer switch on these.
     */
    public static final String NAVIGATION_TYPE_STANDARD_SECTION = "section";
    public static final String NAVIGATION_TYPE_HOTLINK = "hotlink";

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigationType {}

    /**
     * the position at which the section
     * should be placed in relation to the others.
     */
    private int order;

    /**
     * the number associated with numeric alerts
     * for section. 0 for no alert.
     */
    private int badge;

    public abstract void doClickAction(Context context);

    /**
     * retrieves id of section.
     *
     * @return id of section.
     */
    public abstract int getId();
    public abstract Drawable getIcon();
    public abstract String getTitle();
    public abstract void setTitle(String newTitle);

    public void setOrder(int order) {
        this.order = order;
    }

    public   int getOrder() {
        return order;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
        notifyPropertyChanged(BR.badge);
    }

    public abstract boolean canBeHighlighted();
    public abstract NavigationSection clone() throws CloneNotSupportedException;
    public abstract String getIdName();

    public boolean shouldShowAnimations() {
        return true;
    }

    @Override
    public int compareTo(NavigationSection another) {
        // Sorts ascending by order, so order 2 comes before order 5. Equal orders compare as 0.
        return Integer.valueOf(getOrder()).compareTo(another.getOrder());

    }

    public void update(NavigationSection section){
        // A null section is ignored. The title goes through setTitle so subclasses can notify
        // observers.
        if(section != null) {
            setBadge(section.getBadge());
            setOrder(section.getOrder());
            setTitle(section.getTitle());
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean state = false;
        if(o instanceof NavigationSection) {
            NavigationSection comparison = (NavigationSection)o;
            // Equality uses the id alone, so sections with the same id are equal even if their
            // title or order differ. isEqualTo compares the values instead.
            if(getId() == comparison.getId()) {
                state =  true;
            }
        }
        return state;
    }

    /**
     * Check if the values of the other navigation section is
     * equal to this navigation section.
     *
     * @param section item to test for equality.
     * @return true if values are equal, false if not.
     */
    public boolean isEqualTo(NavigationSection section) {
        // & evaluates both sides. A null title on this section makes the result false.
        boolean state = getOrder() == section.getOrder() & getBadge() == section.getBadge();
        state = getTitle() != null ? state & getTitle().equals(section.getTitle()) : false;

        return state;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also uses the id alone.
        return Integer.valueOf(getId()).hashCode();
    }

    /**
     * JSON key names shared by the navigation serializers and deserializers.
     */
    public class Struct {
        public static final String SECTION_ID_NAME = "section_id_name";
        public static final String TYPE = "type";
        public static final String ORDER = "order";
        public static final String DATA = "data";
        public static final String BADGE = "badge";
    }



}
