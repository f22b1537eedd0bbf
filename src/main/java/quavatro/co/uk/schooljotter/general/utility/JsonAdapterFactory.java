/*
 * A base for Gson adapter factories. createDefault returns a new EntityTypeAdapterFactory on each
 * call.
 */
package quavatro.co.uk.schooljotter.general.utility;

import com.google.gson.TypeAdapterFactory;

public abstract class JsonAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory createDefault() {
        return new EntityTypeAdapterFactory();
    }
}
