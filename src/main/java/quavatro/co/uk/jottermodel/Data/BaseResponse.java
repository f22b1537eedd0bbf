/*
 * Holds the status and error messages that Gson reads from the "status" and "errors" keys;
 * DashboardButtonResponse extends it with its own data list.
 */
package quavatro.co.uk.jottermodel.Data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseResponse {
    @SerializedName("status")
    protected int status;

    @SerializedName("errors")
    protected ArrayList<String> errors;

    public ArrayList<String> getErrors() {
        return errors;
    }

    /**
     * Returns null both when errors is absent and when it is empty.
     */
    public String getFirstError() {
        return errors != null && !errors.isEmpty() ? errors.get(0) : null;
    }

    public int getStatus() {
        return status;
    }

}
