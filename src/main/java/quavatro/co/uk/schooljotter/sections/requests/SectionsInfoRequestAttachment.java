package quavatro.co.uk.schooljotter.sections.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes this class as {"section_id_name": key, "data": {"last_downloaded_id": id}}, one entry
 * of the sections_data array.
 */
public class SectionsInfoRequestAttachment {
    @SerializedName("section_id_name")
    private String sectionIdName;

    @SerializedName("data")
    private LastDownloadedIdSectionsAttachment data;

    public SectionsInfoRequestAttachment(String sectionIdName, LastDownloadedIdSectionsAttachment data) {
        this.sectionIdName = sectionIdName;
        this.data = data;
    }

    public String getSectionIdName() {
        return sectionIdName;
    }

    public LastDownloadedIdSectionsAttachment getData() {
        return data;
    }
}
