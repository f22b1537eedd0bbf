/*
 * Stand-in for Google Play services' com.google.android.gms.maps.OnMapReadyCallback (Play services
 * is not served here): receives the GoogleMap of a MapView when it is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
