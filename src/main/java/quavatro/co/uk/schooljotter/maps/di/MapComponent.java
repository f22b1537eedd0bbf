/*
 * Injection entry point that fills a MapActivity's dependencies.
 */
package quavatro.co.uk.schooljotter.maps.di;

import quavatro.co.uk.schooljotter.maps.ui.MapActivity;

public interface MapComponent {
    void inject(MapActivity fragment);
}
