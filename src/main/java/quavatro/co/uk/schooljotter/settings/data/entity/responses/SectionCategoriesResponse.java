/*
 * Wraps the reply of the alert, news and newsletter category calls, adding a list of
 * NotificationSectionCategory to the BaseResponse fields.
 */
package quavatro.co.uk.schooljotter.settings.data.entity.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import quavatro.co.uk.jottermodel.Data.BaseResponse;
import quavatro.co.uk.schooljotter.settings.data.entity.NotificationSectionCategory;

public class SectionCategoriesResponse extends BaseResponse
{

    @SerializedName("data")
    private List<NotificationSectionCategory> data;

    public SectionCategoriesResponse()
    {
    }

    /**
     * Exposes the JSON data list under the name categories. It stays null if the reply had no data
     * field.
     */
    public List<NotificationSectionCategory> getCategories()
    {
        return data;
    }

    public void setCategories(List<NotificationSectionCategory> data)
    {
        this.data = data;
    }
}
