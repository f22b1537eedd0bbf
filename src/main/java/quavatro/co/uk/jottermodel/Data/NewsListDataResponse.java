/*
 * Reply to the news list request: Gson fills one page of news items from the JSON key "data", and
 * getData returns that list as the base class's collection.
 */
package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.jottermodel.Data.Model.NewsData;

public class NewsListDataResponse extends BaseResponseWithData<Collection<NewsData>> {
    @SerializedName("data")
    private List<NewsData> data;

    @Override
    public List<NewsData> getData() {
        return data;
    }

    public void setData(List<NewsData> data) {
        this.data = data;
    }
}
