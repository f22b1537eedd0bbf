/*
 * Hosts the contents of one gallery. It sets its layout through data binding, gives the toolbar
 * the primary colour as its background, and swaps fragments into its container when a
 * ChangeFragmentEvent arrives. The view model receives the launch intent twice: it is stored in
 * onCreate and handled in every onStart. The view model also drives the title and a progress bar
 * that LoadingStateEvents toggle.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.Subscribe;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.GalleryDetailsBinding;
import quavatro.co.uk.schooljotter.galleries.di.GalleryDetailsActivityComponent;
import quavatro.co.uk.schooljotter.galleries.contracts.GalleryDetailsViewModel;
import quavatro.co.uk.schooljotter.general.presentation.events.LoadingStateEvent;
import quavatro.co.uk.schooljotter.general.presentation.events.navigation.ChangeFragmentEvent;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivity;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;

public class GalleryDetailsActivity extends BaseActivity<GalleryDetailsViewModel> {

    /**
     * Package-private so the members injector can assign it; it builds the fragments for
     * ChangeFragmentEvent transactions.
     */
    FragmentFactory fragmentFactory;
    private GalleryDetailsBinding binding;
    private final String className = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must already be set by initViews here, otherwise this line throws
        // NullPointerException.
        setupToolbar(binding.toolbar, true);

        // Guarded because getSupportActionBar() can return null.
        if (getSupportActionBar() != null)
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary)));

        // Only stored here, while handleIntent runs in onStart once the views and toolbar exist.
        viewModel.storeIntent(getIntent());
    }

    @Override
    protected void initViewModel() {
        // Injection is what sets viewModel, the dialog manager and fragmentFactory, so every later
        // use of viewModel here depends on it having run.
        GalleryDetailsActivityComponent.builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_gallery_details);
        binding.setGalleryDetailsViewModel(viewModel);
        binding.setProgressViewModel(viewModel.getProgressBarViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity, and true is returned for every item, so no item reaches the
        // superclass handler.
        if (item.getItemId() == android.R.id.home)
            finish();

        return true;
    }

    @Subscribe
    public void onProgressBarProgressChange(LoadingStateEvent loadingEvent) {
        // Copies each event's loading flag onto the progress bar view model bound to the layout.
        viewModel.getProgressBarViewModel().setProgressBarVisible(loadingEvent.isLoading());
    }

    @Subscribe
    public void handleChangeFragmentEvent(ChangeFragmentEvent changeFragmentEvent) {
        FragmentTransaction fragmentTransaction = changeFragmentEvent.createTransaction(this, binding.galleryDetailsContainer.getId(), fragmentFactory);
        // The transaction is added to the back stack under the event's tag, so it can be reversed
        // from there.
        fragmentTransaction.addToBackStack(changeFragmentEvent.getTag());
        fragmentTransaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including a return from another screen, so the view model
        // handles the same intent each time.
        viewModel.handleIntent(getIntent());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
