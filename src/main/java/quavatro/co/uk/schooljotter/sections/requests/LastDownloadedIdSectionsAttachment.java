/*
 * Holds one int, the last downloaded id, which Gson reads and writes under the JSON key
 * last_downloaded_id; the constructor and the setter both just replace it.
 */
package quavatro.co.uk.schooljotter.sections.requests;

import com.google.gson.annotations.SerializedName;

public class LastDownloadedIdSectionsAttachment {
    @SerializedName("last_downloaded_id")
    private int lastDownloadedId;

    public LastDownloadedIdSectionsAttachment(int mLastDownloadedId) {
        lastDownloadedId = mLastDownloadedId;
    }

    public int getLastDownloadedId() {
        return lastDownloadedId;
    }

    public void setLastDownloadedId(int mLastDownloadedId) {
        lastDownloadedId = mLastDownloadedId;
    }
}
