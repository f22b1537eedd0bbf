/*
 * Holds one section's settings from Gson: a flag from "disabled" and category ids from
 * "disabled_categories_ids". A missing flag reads false and a missing list stays null.
 */
package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleSectionStateResponse {
    @SerializedName("disabled")
    private boolean disabled;

    @SerializedName("disabled_categories_ids")
    private List<Long> disabledCategoriesIdList;

    public List<Long> getDisabledCategoriesIdList() {
        return disabledCategoriesIdList;
    }

    public void setDisabledCategoriesIdList(List<Long> disabledCategoriesIdList) {
        this.disabledCategoriesIdList = disabledCategoriesIdList;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

}
