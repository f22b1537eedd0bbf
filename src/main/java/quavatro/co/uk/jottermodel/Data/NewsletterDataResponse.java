/*
 * Gson reads the "data" key into a list of NewsletterData, which getData returns as a List and
 * setData replaces by reference; the list stays null when the key is absent.
 */
package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.jottermodel.Data.Model.NewsletterData;

public class NewsletterDataResponse extends BaseResponseWithData<Collection<NewsletterData>> {
    @SerializedName("data")
    private List<NewsletterData> data;

    @Override
    public List<NewsletterData> getData() {
        return data;
    }

    public void setData(List<NewsletterData> data) {
        this.data = data;
    }
}
