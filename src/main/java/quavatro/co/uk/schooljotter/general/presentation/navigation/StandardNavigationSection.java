/*
 * A navigation drawer entry backed by resource ids: an icon drawable id and a title string id,
 * plus a numeric id, a string idName and an order. Instances come from the Builder, the copy
 * constructor or clone, and are shown through data binding, with setTitle raising a change on the
 * title property. Clicking the entry posts a NavigationRequestEvent carrying idName and id to the
 * default EventBus, where whichever subscriber handles navigation picks it up. Title and icon are
 * resolved from the application context each time they are read.
 */
package quavatro.co.uk.schooljotter.general.presentation.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.NavigationRequestEvent;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;

public class StandardNavigationSection extends NavigationSection {

    private int id;
    private int iconResourceId;
    private int titleId;
    private String idName;
    /**
     * Optional override of the resource title; only setTitle assigns it, and neither the copy
     * constructor nor clone carries it over.
     */
    private String title;

    /**
     * Used only by Builder.build.
     */
    private StandardNavigationSection(int order, int id, int iconResourceId, String idName, int titleId) {
        setOrder(order);
        this.id = id;
        this.iconResourceId = iconResourceId;
        this.idName = idName;
        this.titleId = titleId;
    }

    public StandardNavigationSection() {
        
    }

    /**
     * Copies order, id, icon id, idName and title id; a title given through setTitle is left
     * behind, so the copy shows the resource string.
     */
    public StandardNavigationSection(StandardNavigationSection section) {
        setOrder(section.getOrder());
        id = section.getId();
        iconResourceId = section.getIconResourceId();
        idName = section.getIdName();
        titleId = section.getTitleId();
    }

    @Override
    public void doClickAction(Context context) {
        // Navigation happens asynchronously: the event goes to the default EventBus and this
        // method returns without knowing whether anyone handled it.
        NavigationRequestEvent event = new NavigationRequestEvent(idName, id, FragmentFactory.slideAnimations);
        EventBus.getDefault().post(event);
    }


    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    @Override
    public String getIdName() {
        return idName;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    @Override
    public String getTitle() {
        // TextUtils.isEmpty covers both null and "", so an entry whose title was set to "" still
        // shows the string resource named by titleId.
        return TextUtils.isEmpty(title) ? Application.getInstance().getApplicationContext().getString(titleId) : title;

    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // Notifying BR.title makes bound views re-read getTitle.
        notifyPropertyChanged(BR.title);
    }

    @Override
    public Drawable getIcon() {
        // Resolved on every call through the application context, so iconResourceId must name a
        // drawable.
        return ContextCompat.getDrawable(Application.getInstance().getApplicationContext(), iconResourceId);
    }

    @Override
    public boolean canBeHighlighted() {
        return true;
    }

    @Override
    public NavigationSection clone() throws CloneNotSupportedException {
        // Rebuilt through the Builder rather than Object.clone, so, like the copy constructor, it
        // drops any title from setTitle.
        return new Builder()
                .setIdName(idName)
                .setId(id)
                .setResourceId(iconResourceId)
                .setOrder(getOrder())
                .setTitleId(titleId)
                .build();
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }


    public static class Builder {

        /**
         * Fields left unset stay at 0 or null when build is called.
         */
        private int order;
        private int id;
        private int iconResourceId;
        private String idName;
        private int titleId;



        public Builder() {

        }

        public Builder setOrder(int order) {
            this.order = order;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setResourceId(int iconResourceId) {
            this.iconResourceId = iconResourceId;
            return this;
        }

        public Builder setIdName(String idName) {
            this.idName = idName;
            return this;
        }

        public Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public StandardNavigationSection build() {
            return new StandardNavigationSection(order, id, iconResourceId, idName, titleId);
        }

    }
}
