/*
 * Declares the About page's actions (opening the website, Facebook and Twitter pages, and sharing
 * the app) and the icons shown beside them.
 */
package quavatro.co.uk.schooljotter.about.viewmodel;

import android.graphics.drawable.Drawable;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

/**
 * Models the data for the About page
 */
public interface AboutViewModel extends AttachableViewModel {

    void openWebsite();
    void openFacebook();

    void openTwitter();

    Drawable getFacebookIcon();

    Drawable getTwitterIcon();

    void shareApp();

    Drawable getShareIcon();

}
