/*
 * Adds a TableData list to BaseResponse's status and errors and exposes it through DataModel; with
 * no SerializedName, Gson matches the list by its field name data.
 */
package quavatro.co.uk.jottermodel.Data;

import java.util.ArrayList;
import java.util.Collection;

import quavatro.co.uk.jottermodel.Data.Model.TableData;
import quavatro.co.uk.jottermodel.Interface.DataModel;

public class DashboardButtonResponse extends BaseResponse implements DataModel<TableData> {

    private ArrayList<TableData> data;

    @Override
    public Collection<TableData> getData() {
        return data;
    }

    @Override
    public void setData(Collection<TableData> object) {
        // Copies the given collection, so later changes to the caller's collection do not reach
        // this list.
        data = new ArrayList<>(object);
    }

    @Override
    public void appendData(Collection<TableData> object) {

    }

    @Override
    public TableData getElement(int index) {
        // data stays null until Gson or setData fills it, and until then this and getSize throw
        // NullPointerException.
        return data.get(index);
    }

    @Override
    public int getSize() {
        return data.size();
    }
}
