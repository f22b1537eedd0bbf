package quavatro.co.uk.schooljotter.general.data.provider;

import android.net.Uri;

/**
 * Interface for provider query
 */
public interface ProviderQuery<T> {
    /**
     * Query fields to retrieve data from content provider
     *
     * @return query fields
     */
    String[] getProjection();

    /**
     * URI address to retrieve data
     */
    Uri getContentUri();
}
