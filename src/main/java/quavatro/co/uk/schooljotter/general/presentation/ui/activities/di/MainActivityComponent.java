/*
 * The contract the activity uses to receive its dependencies: one call fills a MainActivity.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities.di;

import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;

public interface MainActivityComponent {
  void injectMembers(MainActivity mainActivity);
}
