/*
 * Hosts the in-app web browser screen: it slides in from the bottom, sets up a tinted toolbar, and
 * on start asks its view model to open the browser fragment with the intent's extras if the
 * container is empty. It then reacts to bus events. Loading-state events show or hide the progress
 * bar, fragment-change events run a back-stacked transaction into the container, and Titled events
 * set the view model's title. Going back clears the loading state, finishes the activity and plays
 * the reverse slide.
 */
package quavatro.co.uk.schooljotter.webbrowser.ui;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.ActivityWebBrowserBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.Titled;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.ChangeFragmentEvent;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivity;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.webbrowser.di.WebBrowserActivityInjector;
import quavatro.co.uk.schooljotter.webbrowser.di.WebBrowserComponent;
import quavatro.co.uk.schooljotter.webbrowser.viewmodels.WebBrowserActivityViewModel;
import quavatro.co.uk.utils.DrawableHelper;

public class WebBrowserActivity
        extends BaseActivity<WebBrowserActivityViewModel> {

    private ActivityWebBrowserBinding binding;
    FragmentFactory fragmentHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the slide-up entry animation; onBackPressed plays the matching slide-down exit.
        overridePendingTransition(R.anim.to_up_from_bottom, R.anim.stay);
        super.onCreate(savedInstanceState);
        // binding is only assigned in initViews, so super.onCreate must have run it by this
        // point.
        setupDefaultToolbar(binding.toolbar);
        tintNavigationIcon();
        // Blank title so the toolbar shows no default label; titles from Titled events go to the
        // view model instead.
        setTitle("");
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    protected void initViewModel() {
        // inject must fill viewModel and fragmentHandler before onStart and the event handlers
        // below use them.
        WebBrowserActivityInjector component = WebBrowserComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected void initViews() {

        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_web_browser);
    }

    @Subscribe
    public void onProgressBarProgressChange(
            LoadingStateEvent loadingStateEvent) {
        // true shows the progress bar and false hides it, through the view model's visibility
        // observable.
        viewModel.setProgressBarVisible(loadingStateEvent.isLoading());
    }


    @Subscribe
    public void handleChangeFragmentEvent(ChangeFragmentEvent event) {
        // The event builds its own transaction against the browser container, given
        // fragmentHandler; adding it to the back stack under the event's name lets Back pop it.
        FragmentTransaction transaction = event.createTransaction(this,
                binding.fragmentBrowserContainer.getId(),
                fragmentHandler);
        transaction.addToBackStack(event.getBackStackName());
        transaction.commit();
    }

    @Subscribe
    public void handleChangeTitleEvent(Titled titled) {
        viewModel.setTitle(titled.getTitle());
    }

    @Override
    public void onBackPressed() {
        // Clears the loading state first so the progress bar does not stay visible. finish then
        // closes the activity even when super.onBackPressed only popped a fragment, and the exit
        // animation is set after finish so it applies to this close.
        EventBus.getDefault().post(new LoadingStateEvent(false));
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.stay, R.anim.to_bottom_from_up);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, but a navigation event is only posted while the container is
        // still empty. Missing extras give null, which handleArguments ignores.
        binding.setBrowser(viewModel);
        // After recreation findFragmentById returns the restored fragment, so this check stops a
        // second browser fragment being added.
        if (getSupportFragmentManager()
                .findFragmentById(binding.fragmentBrowserContainer.getId()) == null) {
            viewModel.openFragment(getIntent().getExtras());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back, so it also clears loading and closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void tintNavigationIcon() {
        // getNavigationIcon can return null when the toolbar has no icon; only a present one is
        // tinted with the top bar text colour.
        Drawable navigationIcon = binding.toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            DrawableHelper.setTint(
                    ContextCompat.getColor(this, R.color.topBarTextColor),
                    navigationIcon);
        }
    }
}
