/*
 * Builds a NavigationState from an object holding "status" and a "data" object with "dashboard"
 * and "drawer" arrays. The dashboard array becomes the other sections and the drawer array becomes
 * the sections. Each element is deserialized through the context as a NavigationSection, so any
 * deserializer registered for that type does the per-item work.
 */
package quavatro.co.uk.schooljotter.general.presentation.navigation;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.sections.state.NavigationState;

/**
 * Deserializes response fetched from online source
 * to instances of navigation state, sections and sub sections.
 *
 */

public class SectionResponseDeserializer implements JsonDeserializer<NavigationState> {

    @Override
    public NavigationState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        NavigationState state = new NavigationState();
        JsonObject jsonObject = json.getAsJsonObject();
        int statusCode = jsonObject.get("status").getAsInt();
        // The status value is stored as the selected index.
        state.setSelectedIndex(statusCode);
        JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
        state.setOtherSections(getSectionListFromArray(context, dataObject.get("dashboard").getAsJsonArray()));
        state.setSections(getSectionListFromArray(context, dataObject.get("drawer").getAsJsonArray()));
        return state;
    }

    private List<NavigationSection> getSectionListFromArray(JsonDeserializationContext context, JsonArray array) {
        List<NavigationSection> sectionList = new ArrayList<>();

        for(JsonElement element : array) {
            NavigationSection section = context.deserialize(element, NavigationSection.class);
            // Elements whose type or id could not be resolved come back null and are left out, so
            // the lists hold only real sections.
            if(section != null) {
                sectionList.add(section);
            }
        }

        return sectionList;
    }
}
