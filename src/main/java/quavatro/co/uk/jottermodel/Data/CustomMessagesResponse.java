/*
 * Gson fills data from the "data" key, and getData hands it back as the CustomMessagesData
 * payload, overriding getData from BaseResponseWithData.
 */
package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;
import quavatro.co.uk.jottermodel.Data.Model.CustomMessagesData;

public class CustomMessagesResponse extends BaseResponseWithData<CustomMessagesData> {
    @SerializedName("data")
    CustomMessagesData data;

    @Override
    public CustomMessagesData getData() {
        return data;
    }

}
