/*
 * Declares an alert entity read from JSON: description, creation time, id and category. Gson
 * reaches it only through typeAdapter, which builds the concrete AutoValue_AlertsData adapter.
 */
package quavatro.co.uk.schooljotter.alerts.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import quavatro.co.uk.schooljotter.general.data.model.Category;

public abstract class AlertsData {

    @SerializedName("description")
    public abstract String getDescription();

    @SerializedName("created_at")
    public abstract long getCreatedAt();

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("category")
    public abstract Category getCategory();

    /**
     * Sets an empty-string description default, so JSON whose description is missing or null still
     * builds a value instead of hitting AlertsDataValue's null check.
     */
    public static TypeAdapter<AlertsData> typeAdapter(Gson gson) {
        return new AutoValue_AlertsData.AlertsDataTypeAdapter(gson)
                .setDescription("");
    }
}
