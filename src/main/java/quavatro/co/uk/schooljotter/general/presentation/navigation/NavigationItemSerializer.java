package quavatro.co.uk.schooljotter.general.presentation.navigation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes the type, order and data keys that NavigationItemDeserializer reads. Badge is not
 * written, so a round trip resets it to 0.
 */
public class NavigationItemSerializer implements JsonSerializer<NavigationSection> {

    /**
     * Create objects in the form ofappropriate json navigation
     * object.
     *
     * @param src the object that needs to be converted to Json.
     * @param typeOfSrc the actual type (fully genericized version) of the source object.
     * @param context
     * @return a JsonElement corresponding to the specified object.
     */
    @Override
    public JsonElement serialize(final NavigationSection src, final Type typeOfSrc, final JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(NavigationSection.Struct.TYPE, new JsonPrimitive(src.getType()));
        jsonObject.add(NavigationSection.Struct.ORDER, new JsonPrimitive(src.getOrder()));
        jsonObject.add(NavigationSection.Struct.DATA, getDataObjectForNavSection(src));

        return jsonObject;
    }

    private JsonObject getDataObjectForNavSection(NavigationSection section) {
        JsonObject dataObject = new JsonObject();
        switch (section.getType()) {
            case NavigationSection.NAVIGATION_TYPE_STANDARD_SECTION:
                if (section instanceof StandardNavigationSection) {
                    StandardNavigationSection standardSection = (StandardNavigationSection)section;
                    // Only the section id name is written. That is what the registry lookup needs
                    // on read.
                    dataObject.add(NavigationSection.Struct.SECTION_ID_NAME, new JsonPrimitive(standardSection.getIdName()));
                }
                break;
            // Hotlinks are written under the SerializedName keys that the deserializer reads back.
            case NavigationSection.NAVIGATION_TYPE_HOTLINK:
                if (section instanceof HotlinkNaviagtionSection) {
                    HotlinkNaviagtionSection hotlink = (HotlinkNaviagtionSection) section;
                    dataObject.addProperty("section_item_id", hotlink.getId());
                    dataObject.addProperty("name", hotlink.getName());
                    dataObject.addProperty("url", hotlink.getUrl());
                    dataObject.addProperty("icon", hotlink.getIconName());
                }
                break;
        }
        return dataObject;
    }
}
