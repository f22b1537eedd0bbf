/*
 * Writes a NavigationState back into the same shape the section response deserializer reads:
 * "status" plus "data" holding "dashboard" and "drawer" arrays. Only sections of the standard type
 * are written; hotlinks and other types are left out of both arrays. A null list gives an empty
 * array.
 */
package quavatro.co.uk.schooljotter.general.presentation.navigation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import quavatro.co.uk.schooljotter.sections.state.NavigationState;

public class SectionsResponseSerializer implements JsonSerializer<NavigationState> {

    @Override
    public JsonElement serialize(NavigationState src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // The selected index goes back under "status", mirroring how it was read.
        jsonObject.add("status", new JsonPrimitive(src.getSelectedIndex()));

        JsonObject dataObject = new JsonObject();

        JsonArray dashboardParent = getNavSectionsListAsJsonArray(src.getOtherSections(), context);
        JsonArray drawerParent = getNavSectionsListAsJsonArray(src.getSections(), context);
        dataObject.add("dashboard", dashboardParent);
        dataObject.add("drawer", drawerParent);
        jsonObject.add("data", dataObject);

        return jsonObject;
    }

    private JsonArray getNavSectionsListAsJsonArray(List<NavigationSection> sections, JsonSerializationContext context) {
        JsonArray array;
        if(sections == null) {
            array = new JsonArray();
        } else {
            array = new JsonArray();
            for(NavigationSection section : sections) {
                // Every section in the list needs a non-null type, because equals is called on it.
                if(section.getType().equals(NavigationSection.NAVIGATION_TYPE_STANDARD_SECTION)) {
                    // Serializing with NavigationSection.class routes each item through any
                    // serializer registered for that type.
                    array.add(context.serialize(section, NavigationSection.class));
                }
            }
        }
        return array;

    }
}
