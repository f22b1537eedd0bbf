/*
 * Supplies a MapViewModel: provideModel builds a new MapViewModelImpl from the given Context on
 * every call.
 */
package quavatro.co.uk.schooljotter.maps.di;

import android.content.Context;

import quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModelImpl;

public class MapModule {
    MapViewModel provideModel(Context context) {
        return new MapViewModelImpl(context);
    }
}
