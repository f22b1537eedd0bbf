/*
 * Describes one enable or disable of notification categories within a named section. The
 * constructor seeds the category list with a single id. The transient flag tells the caller which
 * direction to send and is skipped by serializers that honour that modifier. The MapKey
 * annotations name the section_name and categories_ids keys for the other two fields.
 */
package quavatro.co.uk.schooljotter.settings.data.network.requests;

import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseNetworkRequest;
import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;
import quavatro.co.uk.schooljotter.general.utility.LongList;

public class CategoryStateChangeRequest extends BaseNetworkRequest
{

    private transient boolean disableRequest;

    @MapKey(name = "section_name")
    private String sectionName;

    @MapKey(name = "categories_ids")
    private List<Long> categories;

    public CategoryStateChangeRequest(boolean disableRequest, String sectionName,
            long categoryId)
    {
        this.disableRequest = disableRequest;
        this.sectionName = sectionName;
        // Always starts with exactly one id. getCategories returns this same list, so callers that
        // add to it change the request.
        this.categories = new LongList();
        this.categories.add(categoryId);
    }

    public boolean isDisableRequest()
    {
        return disableRequest;
    }

    public String getSectionName()
    {
        return sectionName;
    }

    public List<Long> getCategories()
    {
        return categories;
    }
}
