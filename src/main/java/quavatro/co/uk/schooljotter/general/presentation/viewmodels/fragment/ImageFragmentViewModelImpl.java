/*
 * Reads an image URL from a Bundle and returns it decoded by UrlProcessor, with a size segment
 * appended.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment;

import android.os.Bundle;

import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;

public class ImageFragmentViewModelImpl implements ImageFragmentViewModel {

   public static final int IMAGE_SIZE = 500;

   private String imageUrl;
   private final UrlProcessor urlUtil;

   @Override
   public void onAttachToView() {

   }

   public ImageFragmentViewModelImpl(UrlProcessor urlUtil) {
      this.urlUtil = urlUtil;
   }

   @Override
   public void onDetachFromView() {

   }


   @Override
   public void getDataFromBundle(Bundle bundle) {
      // A null bundle or a missing key leaves imageUrl as the empty string rather than null.
      if (bundle != null && bundle.containsKey("quavatro.co.uk.schooljotter.Data.Constants.imageUrl")) {
         imageUrl = bundle.getString("quavatro.co.uk.schooljotter.Data.Constants.imageUrl");
      } else {
         this.imageUrl = "";
      }
   }

   @Override
   public String getImageUrl() {
      // getDataFromBundle must run first so that imageUrl is set; example: a decoded value of x
      // yields x/500.
      String url = urlUtil.decodeUrl(imageUrl);
      url = url+"/"+IMAGE_SIZE;
      return url;
   }
}
