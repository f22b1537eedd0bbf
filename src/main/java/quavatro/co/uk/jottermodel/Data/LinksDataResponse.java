/*
 * Gson reads the "data" key into a list of LinksModel; getData returns it as a List, and setData
 * swaps in another list without copying it.
 */
package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.jottermodel.Data.Model.LinksModel;

public class LinksDataResponse extends BaseResponseWithData<Collection<LinksModel>> {
    @SerializedName("data")
    private List<LinksModel> data;

    @Override
    public List<LinksModel> getData() {
        return data;
    }

    public void setData(List<LinksModel> data) {
        this.data = data;
    }
}
