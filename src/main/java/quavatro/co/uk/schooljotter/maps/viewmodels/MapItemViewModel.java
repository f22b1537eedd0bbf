/*
 * Wraps one map entry for a list row and exposes its name as an observable field, so data binding
 * can show it.
 */
package quavatro.co.uk.schooljotter.maps.viewmodels;

import android.databinding.ObservableField;

import quavatro.co.uk.jottermodel.Data.Model.MapsData;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;

public class MapItemViewModel extends CommonItemViewModel<MapsData> {

    public ObservableField<String> name;

    public MapItemViewModel(MapsData data) {
        super(data);
        // initName must run first, because bindName calls set on the field it creates.
        initName();
        bindName(data);
    }

    private void bindName(MapsData data) {
        name.set(data.getName());
    }

    private void initName() {
        this.name = new ObservableField<>();
    }
}
