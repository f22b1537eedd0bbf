package quavatro.co.uk.schooljotter.cloudmessaging.notifications;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.quavatro.schooljotter.ballynahinch8802.R;

import java.lang.reflect.Type;

import quavatro.co.uk.schooljotter.general.app.common.NotificationSettings;

/**
 * The notification deserializer for Firebase
 */

public class NotificationDeserializer implements JsonDeserializer {

    /**
     * Delegates to parse, so unknown categories give the caller null rather than an exception.
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return this.parse(json, typeOfT, context);
    }

    /**
     * Extracts the notification data from an FCM PayLoad and
     * associated navigation directive which will be used to navigate
     * to the target on selection
     *
     * @param json               A json element containing the notification data
     * @param typeOfT            The type to parse into
     * @param context            The context of the json
     *
     * @return The notification data or null if not known
     *
     * @throws JsonParseException If the json is of an incorrect format
     */
    public NotificationSettings parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Object returned
        NotificationPayload.Builder builder = new NotificationPayload.Builder();

        JsonObject  jsonObject = json.getAsJsonObject();

        String category = jsonObject.get("category").getAsString();
        String title = jsonObject.get("title").getAsString();
        String description = jsonObject.get("description").getAsString();

        // The id can arrive in several forms. Each branch below yields an int, and it falls back
        // to 0 when none matches.
        JsonPrimitive idElement = jsonObject.getAsJsonPrimitive("id");
        int id;
        if (idElement.isNumber()) {
            id = idElement.getAsInt();
        }
        else if (idElement.isString()) {
            // Integer.parseInt throws NumberFormatException for text that is not a decimal int or
            // is out of range, and nothing here catches it.
            id = Integer.parseInt(idElement.getAsString());
        }
        else if (idElement.getAsBoolean()) {
            id = 1;
        }
        else {
            id = 0;
        }

        // Auto-cancel is always on for deserialized payloads.
        builder.withEnabled(true)
                .withDescription(description)
                .withTitle(title)
                .withCategory(category)
                .withId(id);

        // The navigation resource id becomes the payload request code. A null category throws
        // NullPointerException here.
        switch (category) {
            case "news":
                builder.withNavigationId(R.id.nav_news);
                break;

            case "newsletter":
                builder.withNavigationId(R.id.nav_newsletters);
                break;

            case "alert":
                builder.withNavigationId(R.id.nav_alerts);
                break;

            default:
                // Unknown categories yield null, even though the builder was already filled.
                return null;
        }

        return builder.build();
    }
}
