package quavatro.co.uk.schooljotter.general.utility;

import com.google.gson.f;
import com.google.gson.v;

import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsData;
import quavatro.co.uk.schooljotter.general.data.model.Category;

/**
 * Supplies adapters for AlertsData and Category; every other type gets null.
 */
public final class EntityTypeAdapterFactory extends JsonAdapterFactory {

    @Override
    public <T> v<T> a(f gson, com.google.gson.c.a_2<T> type) {
        Class<? super T> rawType = type.a();
        // isAssignableFrom also matches subclasses, which then receive the base class's adapter.
        // AlertsData is checked first.
        if (AlertsData.class.isAssignableFrom(rawType)) {
            return (v<T>) AlertsData.typeAdapter(gson);
        } else if (Category.class.isAssignableFrom(rawType)) {
            return (v<T>) Category.typeAdapter(gson);
        }

        // Null for every type not matched above.
        return null;
    }
}
