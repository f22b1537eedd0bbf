package quavatro.co.uk.schooljotter.general.data.model;

import com.google.gson.a.c_2;
import com.google.gson.f;
import com.google.gson.v;

public abstract class Category {
    /**
     * JSON keys that are missing or null fall back to these defaults: empty name, id 0 and both
     * times 0.
     */
    public static v<Category> typeAdapter(f gson) {
        return new AutoValueCategory.CategoryTypeAdapter(gson)
                .setName("")
                .setCreatedAt(0)
                .setUpdatedAt(0)
                .setId(0);
    }

    @c_2(a = "id")
    public abstract int getId();

    @c_2(a = "name")
    public abstract String getName();

    @c_2(a = "created_at")
    public abstract long getCreatedAt();

    @c_2(a = "updated_at")
    public abstract long getUpdatedAt();
}
