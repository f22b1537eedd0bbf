/*
 * Contract for the map detail screen: address lines and their visibility, a readiness flag, and
 * hooks for map readiness, the navigate button and restoring the chosen entry.
 */
package quavatro.co.uk.schooljotter.maps.viewmodels;

import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface MapViewModel extends AttachableViewModel{

   int getItemVisibility(int itemNumber);
   ObservableBoolean getMapReady();
   String getLocationPart(int itemNumber);
   void onMapReady(GoogleMap googleMap);
   void onNavigateClick();
   void restoreState(Bundle arguments);
}
