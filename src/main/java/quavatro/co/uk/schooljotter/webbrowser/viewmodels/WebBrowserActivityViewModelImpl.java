/*
 * Backs the browser activity. It keeps the title and progress-bar visibility as observables, and
 * openFragment posts a NavigationEvent naming the web browser fragment, with the given arguments,
 * on the event bus. The observables exist only between onAttachToView and onDetachFromView, so the
 * setters must be called in that window.
 */
package quavatro.co.uk.schooljotter.webbrowser.viewmodels;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.presentation.events.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModel;

public class WebBrowserActivityViewModelImpl extends CommonViewModel
        implements WebBrowserActivityViewModel {

    private ObservableInt progressBarVisibility;
    private ObservableField<String> title;


    public WebBrowserActivityViewModelImpl(Context context) {
        super(context);
    }


    @Override
    public void openFragment(Bundle arguments) {
        NavigationEvent navigationEvent = new NavigationEvent("WebBrowserFragment",
                null,
                arguments);
        EventBus.getDefault().post(navigationEvent);
    }


    @Override
    public void setProgressBarVisible(boolean visible) {
        // Maps true to View.VISIBLE and false to View.GONE, so a hidden bar takes no layout space.
        this.progressBarVisibility.set(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        this.title.set(title);
    }

    @Override
    public ObservableInt getProgressBarVisibility() {
        return progressBarVisibility;
    }

    @Override
    public ObservableField<String> getTitle() {
        return title;
    }


    @Override
    public void onAttachToView() {
        progressBarVisibility = new ObservableInt(View.GONE);
        title = new ObservableField<>("");
    }

    @Override
    public void onDetachFromView() {
        progressBarVisibility = null;
        title = null;
    }

    /**
     * Builds the bundle read by the fragment view model's handleArguments; only the "url" key is
     * set, so no toolbarTitle is posted.
     */
    public static Bundle createArguments(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        return arguments;
    }
}
