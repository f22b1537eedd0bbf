/*
 * Response envelope whose "data" array is parsed into a list of AlertsData; getData exposes that
 * same list through the base class's untyped accessor.
 */
package quavatro.co.uk.schooljotter.alerts.data.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import quavatro.co.uk.jottermodel.Data.Model.BaseResponseWithData;

public class AlertsDataResponse extends BaseResponseWithData {
    @SerializedName("data")
    private List<AlertsData> alerts;

    @Override
    public Object getData() {
        return getAlerts();
    }

    public List<AlertsData> getAlerts() {
        return alerts;
    }
}
