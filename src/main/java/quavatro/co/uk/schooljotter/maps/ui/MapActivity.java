/*
 * Shows one map screen: a data-bound layout holding a Google MapView, a toolbar with an up arrow,
 * and a view model that gets the launching intent's extras and, later, the ready GoogleMap.
 * onCreate runs the base setup, which builds the binding through initViews, then starts the map
 * view, requests the map asynchronously and sets up the toolbar. The activity is registered with
 * the default EventBus from onResume and unregistered in onStop, and it passes destruction on to
 * the map view.
 */
package quavatro.co.uk.schooljotter.maps.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.quavatro.schooljotter.ballynahinch8802.R;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.databinding.MapBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseActivity;
import quavatro.co.uk.schooljotter.maps.di.DaggerMapComponent;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel;

public class MapActivity extends BaseActivity<MapViewModel> {

    private MapBinding binding;
    /**
     * Taken from the runtime class, so a subclass would log under its own name.
     */
    private final String tag = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is only assigned in initViews, and every step below dereferences it, so the
        // base onCreate has to have run first.
        super.onCreate(savedInstanceState);
        // Passing null means the map view starts with no saved state of its own.
        binding.mapView.onCreate(null);
        initMapView();
        initMap();
        setupToolbar(getString(R.string.title_activity_map));
    }

    @Override
    protected void initViewModel() {
        // Fills viewModel and the base class's injected members from the map component, which is
        // built on the application-wide component.
        DaggerMapComponent
                .builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow enabled in setupToolbar arrives as android.R.id.home, so tapping it
                // closes this screen.
                finish();
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        if (binding.mapView != null) {
            // Releases the map view's resources before the base teardown.
            binding.mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run again without an onStop in between, and EventBus refuses a second
        // register of the same subscriber, hence the check.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map);
        // viewModel must already be injected here, since it is both bound to the layout and handed
        // the intent extras.
        binding.setViewModel(viewModel);
        restoreStateFromIntent();
    }

    private void restoreStateFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getExtras() returns null when the intent carries no extras, and that null is passed
            // to restoreState as is.
            viewModel.restoreState(intent.getExtras());
        }
    }

    private void initMapView() {
        binding.mapView.onResume();
        binding.navigateButtonWrapper.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    private void initMap() {
        if (binding.mapView == null) {
            timber.log.Timber.tag(tag).d("Cannot initialize google maps. MapView is null");
            return;
        }
        // The callback runs once the map is ready and hands the GoogleMap to the view model.
        binding.mapView.getMapAsync(createMapReadyCallback());
    }

    private OnMapReadyCallback createMapReadyCallback() {
        return new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                viewModel.onMapReady(map);
            }
        };
    }

    private void setupToolbar(String title) {
        setSupportActionBar(binding.toolbar);
        ActionBar toolbar = getSupportActionBar();
        // getSupportActionBar() can return null, in which case only the background colour is
        // applied.
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setTitle(title);
        }
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

}
