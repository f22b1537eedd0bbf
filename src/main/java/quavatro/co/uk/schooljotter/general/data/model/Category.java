/*
 * Models a category with an id, a name and created and updated timestamps. The getters carry the
 * JSON keys, and Gson reads and writes the category through the adapter returned by typeAdapter.
 */
package quavatro.co.uk.schooljotter.general.data.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Category {
    /**
     * Presets the defaults so that JSON with missing or null fields reads as an empty name and
     * zero id and times.
     */
    public static TypeAdapter<Category> typeAdapter(Gson gson) {
        return new AutoValueCategory.CategoryTypeAdapter(gson)
                .setName("")
                .setCreatedAt(0)
                .setUpdatedAt(0)
                .setId(0);
    }

    @SerializedName(value = "id")
    public abstract int getId();

    @SerializedName(value = "name")
    public abstract String getName();

    @SerializedName(value = "created_at")
    public abstract long getCreatedAt();

    @SerializedName(value = "updated_at")
    public abstract long getUpdatedAt();
}
