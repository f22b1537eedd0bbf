package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.jottermodel.Data.Model.ContactsData;

/**
 * Reply to the contacts list request; one page of contacts under the JSON key "data".
 */
public class ContactsDataResponse extends BaseResponseWithData<Collection<ContactsData>> {
    /**
     * Stored and returned by reference. It stays null when the response has no "data" key.
     */
    @SerializedName("data")
    private List<ContactsData> data;

    @Override
    public List<ContactsData> getData() {
        return data;
    }

    public void setData(List<ContactsData> data) {
        this.data = data;
    }
}
