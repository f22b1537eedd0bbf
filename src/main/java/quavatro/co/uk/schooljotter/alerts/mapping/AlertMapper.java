/*
 * Turns Alert records into AlertItemViewModel wrappers for the alerts list, either one at a time
 * or as a whole list, each result made by wrapping the source alert in a new view model.
 */
package quavatro.co.uk.schooljotter.alerts.mapping;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;

public class AlertMapper implements DataTransformer<Alert, AlertItemViewModel> {
    @Override
    public AlertItemViewModel transform(Alert item) {
        return toItemViewModel(item);
    }

    public AlertItemViewModel toItemViewModel(Alert item){
        return new AlertItemViewModel(item);
    }

    @Override
    public List<AlertItemViewModel> transform(List<Alert> input) {
        List<AlertItemViewModel> list=new ArrayList<>();
        for(Alert a:input){
            list.add(new AlertItemViewModel(a));
        }
        return list;
    }

}
