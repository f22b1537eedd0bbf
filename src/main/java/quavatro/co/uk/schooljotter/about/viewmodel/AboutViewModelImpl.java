/*
 * Carries out the About page's link and share actions by posting requests on the default EventBus
 * rather than starting activities itself. Link taps become ActivityIntentRequest events for
 * WebBrowserActivity, and sharing becomes an ActionIntentRequest for a plain-text send. Icons come
 * from the given IconFactory, and both the context and the icon factory are cleared on detach.
 */
package quavatro.co.uk.schooljotter.about.viewmodel;

import static android.content.Intent.ACTION_SEND;
import static android.content.Intent.EXTRA_TEXT;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActionIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActivityIntentRequest;
import quavatro.co.uk.schooljotter.general.utility.FontAwesomeMap;
import quavatro.co.uk.schooljotter.general.utility.contracts.IconFactory;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserActivity;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModelImpl;

public class AboutViewModelImpl implements AboutViewModel {

    private Context context;



    private IconFactory iconProvider;

    public AboutViewModelImpl(Context applicationContext, IconFactory iconFactory) {
        this.context=applicationContext;
        this.iconProvider=iconFactory;
    }

    @Override
    public void openWebsite() {
        // Each open method reads its address from string resources and sends it through openUrl,
        // so all three take the same in-app browser path.
        openUrl(context.getString(R.string.wa_official_page_address));
    }

    @Override
    public void openFacebook() {
        openUrl(context.getString(R.string.wa_facebook_page_address));
    }

    @Override
    public void openTwitter() {
        openUrl(context.getString(R.string.wa_twitter_page_address));
    }

    private void openUrl(String url){

        NavigationEvent navigationEvent
                = buildOpenUrlEvent(url);

        EventBus.getDefault().post(navigationEvent);

    }

    @NonNull
    private NavigationEvent buildOpenUrlEvent(String url) {

        // The URL is packed by WebBrowserActivityViewModelImpl.createArguments, and
        // WebBrowserActivity is named as the target class.
        return new ActivityIntentRequest(WebBrowserActivityViewModelImpl.createArguments(url), WebBrowserActivity.class);

    }

    @Override
    public void onAttachToView() {

    }

    @Override
    public void onDetachFromView() {

        // After this, every method that reads context or iconProvider would throw
        // NullPointerException, so open, share and icon calls must come before onDetachFromView.
        this.context=null;
        this.iconProvider=null;

    }

    @Override
    public void shareApp() {

        ActionIntentRequest shareEvent = new ActionIntentRequest();

        Bundle extras = new Bundle();

        // The package name fills the %1$s slot, so a package named a.b gives a store link ending
        // in id=a.b.
        String playStoreUrl = String.format("http://play.google.com/store/apps/details?id=%1$s",context.getPackageName());

        // The share text resource takes that link as its format argument. ACTION_SEND with type
        // text/plain lets any app that accepts plain text handle the share.
        extras.putString(EXTRA_TEXT, context.getString(R.string.share_to_social_text, playStoreUrl));

        shareEvent.setExtras(extras);
        shareEvent.setAction(ACTION_SEND);
        shareEvent.setType("text/plain");

        EventBus.getDefault().post(shareEvent);
    }

    @Override
    public Drawable getFacebookIcon() {
        return iconProvider.createIcon(FontAwesomeMap.fa_facebook);
    }

    @Override
    public Drawable getTwitterIcon() {
        return iconProvider.createIcon(FontAwesomeMap.fa_twitter);
    }

    @Override
    public Drawable getShareIcon() {
        return iconProvider.createIcon(FontAwesomeMap.fa_share_square_o);
    }

}
