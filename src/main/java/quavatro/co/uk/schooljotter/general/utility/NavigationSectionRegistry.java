/*
 * Keeps a static, process-wide table of navigation sections keyed by string ids, filled once when
 * the class loads. Each section has an icon, title, menu id, id name and order value. getSection
 * hands out clones, so callers can edit a section without touching the shared entry. The grouping
 * getters, the sorted list and getSections return the shared instances themselves. getMainSections
 * and getFooterSections return fixed, hand-picked groupings, while getAllSectionsSorted orders
 * every entry using NavigationSection's own comparison.
 */
package quavatro.co.uk.schooljotter.general.utility;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.navigation.StandardNavigationSection;

public class NavigationSectionRegistry {

    /**
     * ArrayMap does not keep insertion order, so code needing a stable order sorts the values or
     * lists keys explicitly. The field is public and mutable, so changes made through it are seen
     * by every caller.
     */
    public static Map<String, NavigationSection> sections = new android.support.v4.util.ArrayMap<>();

    static {
        // The content sections use order values 0 to 8. Settings and about use 10000 and 10001,
        // well apart from the rest.
        sections.put("dashboard", new StandardNavigationSection.Builder()
                .setResourceId(R.drawable.ic_dashboard).setTitleId(R.string.nav_dashboard).setId(R.id.nav_dashboard)
                .setIdName("dashboard").setOrder(0).build());
        sections.put("news", new StandardNavigationSection.Builder()
                .setResourceId(R.drawable.ic_news).setIdName("news")
                .setTitleId(R.string.nav_news).setId(R.id.nav_news).setOrder(1).build());
        sections.put("calendars",
                new StandardNavigationSection.Builder().setResourceId(R.drawable.ic_calendar)
                        .setIdName("calendars").setTitleId(R.string.nav_calendar)
                        .setId(R.id.nav_calendar).setOrder(2).build());
        sections.put("newsletters",
                new StandardNavigationSection.Builder().setResourceId(R.drawable.ic_newsletter)
                        .setIdName("newsletters").setTitleId(R.string.nav_newsletters)
                        .setId(R.id.nav_newsletters).setOrder(3).build());
        sections.put("galleries",
                new StandardNavigationSection.Builder().setResourceId(R.drawable.ic_gallery)
                        .setIdName("galleries").setTitleId(R.string.nav_gallery)
                        .setId(R.id.nav_gallery).setOrder(4).build());
        sections.put("maps", new StandardNavigationSection.Builder()
                .setResourceId(R.drawable.ic_map).setIdName("maps")
                .setTitleId(R.string.nav_maps).setId(R.id.nav_maps).setOrder(5).build());
        sections.put("contacts",
                new StandardNavigationSection.Builder().setResourceId(R.drawable.ic_contacts)
                        .setIdName("contacts").setTitleId(R.string.nav_contacts)
                        .setId(R.id.nav_contacts).setOrder(6).build());
        sections.put("alerts", new StandardNavigationSection.Builder()
                .setResourceId(R.drawable.ic_alerts).setIdName("alerts")
                .setTitleId(R.string.nav_alerts).setId(R.id.nav_alerts).setOrder(7).build());
        sections.put("links", new StandardNavigationSection.Builder()
                .setResourceId(R.drawable.ic_links).setIdName("links")
                .setTitleId(R.string.nav_links).setId(R.id.nav_links).setOrder(8).build());
        sections.put("settings",
                new StandardNavigationSection.Builder().setIdName("settings")
                        .setResourceId(R.drawable.ic_settings).setTitleId(R.string.nav_settings)
                        .setId(R.id.nav_settings).setOrder(10000).build());
        sections.put("about", new StandardNavigationSection.Builder()
                .setIdName("about").setResourceId(R.drawable.ic_about)
                .setTitleId(R.string.nav_about).setId(R.id.nav_about).setOrder(10001).build());
    }

    /**
     * Callers must check containsSection first: an unknown key makes get return null, and the
     * clone call then throws NullPointerException, which is not caught here.
     */
    public static NavigationSection getSection(String key) {
        try {
            return sections.get(key).clone();
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, the shared instance is returned, so changes made by the
            // caller also change the registry entry.
            return sections.get(key);
        }
    }

    public static boolean containsSection(String key) {
        return sections.containsKey(key);
    }

    /**
     * This list leaves out dashboard, galleries, alerts, settings and about. Its order (links
     * before maps) follows this code, not the order values.
     */
    public static List<NavigationSection> getMainSections() {
        List<NavigationSection> sections = new ArrayList<>();
        sections.add(NavigationSectionRegistry.sections.get("news"));
        sections.add(NavigationSectionRegistry.sections.get("calendars"));
        sections.add(NavigationSectionRegistry.sections.get("newsletters"));
        sections.add(NavigationSectionRegistry.sections.get("links"));
        sections.add(NavigationSectionRegistry.sections.get("maps"));
        sections.add(NavigationSectionRegistry.sections.get("contacts"));

        return sections;
    }

    /**
     * This list holds dashboard, settings and about, in that order.
     */
    public static List<NavigationSection> getFooterSections() {
        List<NavigationSection> sections = new ArrayList<>();
        sections.add(NavigationSectionRegistry.sections.get("dashboard"));
        sections.add(NavigationSectionRegistry.sections.get("settings"));
        sections.add(NavigationSectionRegistry.sections.get("about"));

        return sections;
    }

    public static List<NavigationSection> getAllSectionsSorted() {
        List<NavigationSection> sortedSections = new ArrayList<>();
        // The values are copied into a new list, so sorting does not disturb the map. The elements
        // are still shared.
        for (Map.Entry<String, NavigationSection> sectionEntry : NavigationSectionRegistry.sections.entrySet()) {
            sortedSections.add(sectionEntry.getValue());
        }
        Collections.sort(sortedSections);

        return sortedSections;
    }

    /**
     * Returns the live map, not a copy.
     */
    public static Map<String, NavigationSection> getSections() {
        return sections;
    }
}
