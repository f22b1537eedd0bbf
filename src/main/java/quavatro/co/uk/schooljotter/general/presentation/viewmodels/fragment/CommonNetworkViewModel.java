/*
 * Base for view models that load from the network. Subclasses implement retrieveData, and progress
 * is signalled by posting a LoadingStateEvent on the default EventBus. A connection failure posts
 * a snackbar whose retry action calls retrieveData again through RetryClickListener.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment;

import android.content.Context;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.callback.SnackbarProvider;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.snackbar.ActionSnackbarProvider;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;

public abstract class CommonNetworkViewModel extends CommonViewModel {

   public CommonNetworkViewModel(Context context) {
      super(context);
   }

   public void sendProgressVisibilityChagneEvent(boolean visible) {
      EventBus.getDefault().post(new LoadingStateEvent(visible));
   }

   public abstract void retrieveData();

   /**
    * A new provider is built on each failure, with the failure text and the retry label taken from
    * string resources.
    */
   private SnackbarProvider getSnackbarForConnectionProblems() {
      String message = getResources().getString(R.string.ServerConnectionFailed);
      ActionSnackbarProvider snackbar = new ActionSnackbarProvider(message, 0);

      snackbar.setActionListener(getOnSnackbarClickListener());
      snackbar.setActionText(getResources().getString(R.string.RetryConnection));

      return snackbar;
   }

   protected void showConnectionProblemInfo() {
      EventBus.getDefault().post(getSnackbarForConnectionProblems());
   }

   private View.OnClickListener getOnSnackbarClickListener() {
      return RetryClickListener.create(this);
   }

   /**
    * Static hook called by RetryClickListener; the view argument is not used.
    */
   static void retrieveOnClick(CommonNetworkViewModel fragment, View view) {
      fragment.retrieveData();
   }
}
