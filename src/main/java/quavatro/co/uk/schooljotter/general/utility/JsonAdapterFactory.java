package quavatro.co.uk.schooljotter.general.utility;

import com.google.gson.w;

public abstract class JsonAdapterFactory implements w {

    /**
     * Returns a new EntityTypeAdapterFactory on every call.
     */
    public static w createDefault() {
        return new EntityTypeAdapterFactory();
    }
}
