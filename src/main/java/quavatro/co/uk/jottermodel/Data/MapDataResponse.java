package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.jottermodel.Data.Model.MapsData;

/**
 * Reply to the maps list request; one page of maps under the JSON key "data".
 */
public class MapDataResponse extends BaseResponseWithData<Collection<MapsData>> {
    /**
     * Stored and returned by reference. It stays null when the response has no "data" key.
     */
    @SerializedName("data")
    private List<MapsData> data;

    @Override
    public List<MapsData> getData() {
        return data;
    }

    public void setData(List<MapsData> data) {
        this.data = data;
    }
}
