/*
 * Click listener that re-runs a CommonNetworkViewModel's retrieveData through its static
 * retrieveOnClick hook; it backs the retry action of the connection-failure snackbar.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

   /**
    * Strong reference to the model, held for as long as the listener lives.
    */
   private final CommonNetworkViewModel model;

   private RetryClickListener(CommonNetworkViewModel model) {
      this.model = model;
   }

   public static View.OnClickListener create(CommonNetworkViewModel model) {
      return new RetryClickListener(model);
   }

   @Override
   public void onClick(View v) {
      CommonNetworkViewModel.retrieveOnClick(model, v);
   }
}
