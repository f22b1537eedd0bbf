/*
 * Turns one navigation JSON object into a NavigationSection. It reads the required "type", "order"
 * and "data" keys and an optional "badge". Standard sections are fetched from
 * NavigationSectionRegistry by the data object's section id name. Hotlinks are built by Gson from
 * the data object. An unknown type, or an id not in the registry, yields null, and then order,
 * type and badge are not applied.
 */
package quavatro.co.uk.schooljotter.general.presentation.navigation;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import quavatro.co.uk.schooljotter.general.utility.NavigationSectionRegistry;

/**
 * Deserializes json provided from response and maps
 * response to navigation type and instances of
 * navigation sections.
 */

public class NavigationItemDeserializer implements JsonDeserializer<NavigationSection> {

    @Override
    public NavigationSection deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        // The type, order and data keys are required. JsonObject.get returns null for an absent
        // key, so the next call throws.
        String type = jsonObject.get(NavigationSection.Struct.TYPE).getAsString();
        int order = jsonObject.get(NavigationSection.Struct.ORDER).getAsInt();
        JsonObject dataObject = jsonObject.get(NavigationSection.Struct.DATA).getAsJsonObject();
        // check if there is a badge number
        JsonElement badgeElement = jsonObject.get(NavigationSection.Struct.BADGE);
        int badgeNumber = 0;
        // An absent badge and a JSON null badge both leave 0, which means no alert.
        if (badgeElement != null && !(badgeElement instanceof JsonNull)) {
            badgeNumber = badgeElement.getAsInt();
        }

        NavigationSection section = getNavigationSection(type, dataObject, context);

        // A null section is returned unchanged, so callers must be ready to receive null.
        if (section != null) {
            section.setOrder(order);
            section.setType(type);
            section.setBadge(badgeNumber);
        }

        return section;
    }

    private NavigationSection getNavigationSection(String type, JsonObject dataObject, JsonDeserializationContext context) {
        NavigationSection section = null;

        // Types other than the two constants fall through, leaving section null.
        switch (type) {
            case NavigationSection.NAVIGATION_TYPE_STANDARD_SECTION:
                String sectionId = dataObject.get(NavigationSection.Struct.SECTION_ID_NAME).getAsString();
                if (NavigationSectionRegistry.containsSection(sectionId)) {
                    section = NavigationSectionRegistry.getSection(sectionId);
                }
                break;
            case NavigationSection.NAVIGATION_TYPE_HOTLINK:
                // Gson maps the data object's fields onto the hotlink through its SerializedName
                // keys.
                section = context.deserialize(dataObject, HotlinkNaviagtionSection.class);
                break;
        }

        return section;
    }


}
