/*
 * Injection entry point that fills a MapFragment's dependencies.
 */
package quavatro.co.uk.schooljotter.maps.di;

import quavatro.co.uk.schooljotter.maps.ui.MapFragment;

public interface MapUiComponent {
    void inject(MapFragment fragment);
}
