/*
 * Groups one SingleSectionStateResponse for each of eight sections (calendars, links, maps,
 * contacts, alerts, newsletters, news and galleries), each read by Gson from the key of the same
 * name. The getters and setters only read and replace these references. A section whose key is
 * missing stays null, so callers must check before asking it for isDisabled or its category list.
 */
package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

public class PushSettingsStatus {
    @SerializedName("calendars")
    private SingleSectionStateResponse calendars;
    @SerializedName("links")
    private SingleSectionStateResponse links;
    @SerializedName("maps")
    private SingleSectionStateResponse maps;
    @SerializedName("contacts")
    private SingleSectionStateResponse contacts;
    @SerializedName("alerts")
    private SingleSectionStateResponse alerts;
    @SerializedName("newsletters")
    private SingleSectionStateResponse newsletters;
    @SerializedName("news")
    private SingleSectionStateResponse news;
    @SerializedName("galleries")
    private SingleSectionStateResponse galleries;

    /**
     * Each getter returns the stored object itself, so changing it through a getter also changes
     * this status.
     */
    public SingleSectionStateResponse getNews() {
        return news;
    }

    /**
     * Setters accept null, which makes that section read as absent again.
     */
    public void setNews(SingleSectionStateResponse news) {
        this.news = news;
    }

    public SingleSectionStateResponse getNewsletters() {
        return newsletters;
    }

    public void setNewsletters(SingleSectionStateResponse newsletters) {
        this.newsletters = newsletters;
    }

    public SingleSectionStateResponse getAlerts() {
        return alerts;
    }

    public void setAlerts(SingleSectionStateResponse alerts) {
        this.alerts = alerts;
    }

    public SingleSectionStateResponse getContacts() {
        return contacts;
    }

    public void setContacts(SingleSectionStateResponse contacts) {
        this.contacts = contacts;
    }

    public SingleSectionStateResponse getLinks() {
        return links;
    }

    public void setLinks(SingleSectionStateResponse links) {
        this.links = links;
    }

    public SingleSectionStateResponse getMaps() {
        return maps;
    }

    public void setMaps(SingleSectionStateResponse maps) {
        this.maps = maps;
    }

    public SingleSectionStateResponse getCalendars() {
        return calendars;
    }

    public void setCalendars(SingleSectionStateResponse calendars) {
        this.calendars = calendars;
    }

    public SingleSectionStateResponse getGalleries() {
        return galleries;
    }

    public void setGalleries(SingleSectionStateResponse galleries) {
        this.galleries = galleries;
    }

}
