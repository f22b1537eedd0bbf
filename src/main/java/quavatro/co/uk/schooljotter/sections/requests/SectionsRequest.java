/*
 * Wraps one JSON element as the body of a sections request, labelled sections_data by @MapKey;
 * SectionsSettingsService passes the whole request to its field mapper before posting it.
 */
package quavatro.co.uk.schooljotter.sections.requests;

import com.google.gson.JsonElement;

import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;

public class SectionsRequest {
    @MapKey(name = "sections_data")
    private JsonElement attachment;

    public JsonElement getAttachment() {
        return attachment;
    }

    public void setAttachment(JsonElement mAttachment) {
        this.attachment = mAttachment;
    }
}
