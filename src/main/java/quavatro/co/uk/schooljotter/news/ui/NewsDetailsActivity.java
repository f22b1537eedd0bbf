/*
 * Shows one news item with a collapsing header image that can arrive through a shared-element
 * transition. onCreate dereferences windowHelper and binding, so the injection in initViewModel
 * and the inflation in initViews must already have run. onCreate then postpones the enter
 * transition and sets up the toolbar, views and shared-element callback. onGlobalLayout resumes
 * the transition after the first layout. The view model, filled from the intent extras, decides
 * how the header is shown, and app bar scroll offsets flow back to it through
 * AppBarOffsetListener.
 */
package quavatro.co.uk.schooljotter.news.ui;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.transition.Transition;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.NewsDetailsBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivity;
import quavatro.co.uk.schooljotter.general.presentation.ui.views.behaviours.NestedScrollBehaviour;
import quavatro.co.uk.schooljotter.general.utility.WindowHelper;
import quavatro.co.uk.schooljotter.general.utility.transition.TransitionListenerAdapter;
import quavatro.co.uk.schooljotter.news.di.DaggerNewsDetailsComponent;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsDetailsViewModel;

/**
 * Presents the details of a single news item.
 */
public class NewsDetailsActivity
        extends BaseActivity<NewsDetailsViewModel>
        implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set by NewsDetailsActivity_MembersInjector during initViewModel. It is package-private so
     * the injector can assign it.
     */
    WindowHelper windowHelper;
    private NewsDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared-element overlay is switched off here and switched back on when the enter
        // transition starts, in setupEnterTransition.
        windowHelper.setSharedElementsOverlay(getWindow(), false);
        // Holds the enter transition until onGlobalLayout calls startPostponedEnterTransition, so
        // the header is laid out before it animates.
        android.support.v4.app.ActivityCompat.postponeEnterTransition(this);
        // binding is assigned in initViews. That must have run by this point, or binding.toolbar
        // throws.
        setupToolbar(binding.toolbar, true);
        setupViews();
        setupSharedElementTransition();
    }

    private void setupSharedElementTransition() {
        // Shared-element callbacks exist only from API 21, so older devices skip this setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setEnterSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onSharedElementStart(List<String> sharedElementNames,
                                                 List<View> sharedElements,
                                                 List<View> sharedElementSnapshots) {
                    super.onSharedElementStart(sharedElementNames,
                            sharedElements,
                            sharedElementSnapshots);
                    // Tags each shared view with the launch intent's extras, pairing names and
                    // views by index, so the extras can be reached from those views during the
                    // transition.
                    Intent intent = getIntent();
                    for (int i = 0; i < sharedElementNames.size(); i++) {
                        View view = sharedElements.get(i);
                        view.setTag(R.id.tag_transition_extra_properties,
                                intent.getExtras());
                    }
                }

                @Override
                public void onSharedElementEnd(List<String> sharedElementNames,
                                               List<View> sharedElements,
                                               List<View> sharedElementSnapshots) {
                    super.onSharedElementEnd(sharedElementNames,
                            sharedElements,
                            sharedElementSnapshots);
                    // Clears the tag set in onSharedElementStart, so the views stop holding the
                    // extras bundle once the transition ends.
                    for (View sharedElement : sharedElements) {
                        sharedElement.setTag(R.id.tag_transition_extra_properties, null);
                    }
                }
            });
        }
    }

    @Override
    protected void initViewModel() {
        DaggerNewsDetailsComponent
                .builder()
                .appComponent(Application.getInstance()
                        .getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the activity comes back to the foreground, and EventBus
        // rejects a second registration of the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initViews() {
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_news_details);
        checkIntentExtras(getIntent());
        // The view model is filled from the extras here. setupViews, called later from onCreate,
        // reads its thumbnail URL and news data, so this step must stay ahead of it.
        viewModel.readArguments(getIntent().getExtras());
        // Waits for the first global layout so that the postponed enter transition can be resumed.
        binding.getRoot()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(this);
        binding.setViewModel(viewModel);
        setupEnterTransition();
    }

    private void checkIntentExtras(Intent intent) {
        // With no intent or no extras there is no news item to show, so the activity is closed.
        if (intent == null || intent.getExtras() == null) {
            finish();
        }
    }

    private void setupEnterTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only on API 21 and up. It re-enables the shared-element overlay as soon as the enter
            // transition starts, undoing the switch-off in onCreate.
            getWindow()
                    .getEnterTransition()
                    .addListener(new TransitionListenerAdapter() {
                        @Override
                        public void onTransitionStart(Transition transition) {
                            windowHelper.setSharedElementsOverlay(getWindow(), true);
                        }

                        @Override
                        public void onTransitionEnd(Transition transition) {
                        }
                    });
        }
    }

    // Invoked by AppBarOffsetListener when the app bar is scrolled
    static void onAppBarOffsetChanged(NewsDetailsActivity activity, AppBarLayout appBarLayout, int offset) {
        // Passes the offset together with the full scroll range. For example, an offset of -150
        // with a range of 300 means the bar is half collapsed.
        activity.viewModel.onScrolled(offset, appBarLayout.getTotalScrollRange());
    }

    public void setupViews() {
        binding.appBarLayout
                .addOnOffsetChangedListener(AppBarOffsetListener.create(this));
        // A missing or empty thumbnail URL collapses the app bar and fills the header with the
        // primary colour instead of an image.
        if (viewModel.getThumbnailUrl() == null || viewModel
                .getThumbnailUrl()
                .isEmpty()) {
            binding.appBarLayout.setExpanded(false);
            binding.headerImageWrapper.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            // The transition name is the transition_news_image string followed by the news id (id
            // 42 gives the string plus "42"). Shared-element transitions match views by name, so
            // the launching side must use the same name for the image to animate.
            ViewCompat
                    .setTransitionName(binding.headerImage, getString(R.string.transition_news_image)
                            .concat(viewModel
                                    .getNewsData()
                                    .getStringId()));
        }
        // White background for the scroll content. After this, the app bar's CoordinatorLayout
        // behaviour is replaced with NestedScrollBehaviour.
        binding.scrollView.setBackgroundColor(Color.WHITE);
        ((CoordinatorLayout.LayoutParams) binding.appBarLayout
                .getLayoutParams()).setBehavior(
                new NestedScrollBehaviour());
    }

    @Override
    public void onGlobalLayout() {
        // Removes itself so the postponed transition is started only once, on the first layout
        // pass.
        binding.headerImage
                .getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
        // Resume the enter transition postponed in onCreate
        android.support.v4.app.ActivityCompat.startPostponedEnterTransition(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home button acts, going back. True is returned for every item, so
        // each selection counts as consumed.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }
}
