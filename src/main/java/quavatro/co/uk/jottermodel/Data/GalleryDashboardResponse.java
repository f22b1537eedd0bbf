/*
 * Gson reads the "data" key into a list of GalleryDashboardData; getData narrows the declared
 * Collection to List, and setData replaces the list by reference without copying.
 */
package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.jottermodel.Data.Model.GalleryDashboardData;

public class GalleryDashboardResponse extends BaseResponseWithData<Collection<GalleryDashboardData>> {
    @SerializedName("data")
    private List<GalleryDashboardData> data;

    @Override
    public List<GalleryDashboardData> getData() {
        return data;
    }

    public void setData(List<GalleryDashboardData> data) {
        this.data = data;
    }
}
