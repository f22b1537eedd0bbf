/*
 * A Gson factory that gives AlertsData and Category types the adapters those classes build, and
 * declines every other type.
 */
package quavatro.co.uk.schooljotter.general.utility;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsData;
import quavatro.co.uk.schooljotter.general.data.model.Category;

public final class EntityTypeAdapterFactory extends JsonAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also matches subclasses, and AlertsData is checked first.
        if (AlertsData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) AlertsData.typeAdapter(gson);
        } else if (Category.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Category.typeAdapter(gson);
        }

        // Returning null tells Gson this factory does not handle the type, so Gson tries the next
        // factory.
        return null;
    }
}
