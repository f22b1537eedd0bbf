/*
 * Puts a navigation section into a NavigationView menu and keeps the item in step with its view
 * model. addToMenu creates the menu item and inflates the badge binding. attach registers the
 * title and icon callbacks and rebinds the badge. detach removes both callbacks and unbinds. The
 * menu item and binding stay null until addToMenu, so calling attach earlier only registers
 * callbacks that do nothing yet.
 */
package quavatro.co.uk.schooljotter.sections.views;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.design.widget.NavigationView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.databinding.DrawerBadgeViewBinding;
import quavatro.co.uk.schooljotter.viewmodels.NavigationItemViewModel;

/**
 * One drawer menu item for a navigation section: a checkable item with the section's id, title and
 * icon, whose action view shows the section's badge. While attached, title and icon changes are
 * copied into the menu item.
 */
public class NavigationItemBadge {

    private final NavigationItemViewModel viewModel;
    private final Observable.OnPropertyChangedCallback titleCallback;
    private final Observable.OnPropertyChangedCallback iconCallback;
    /**
     * Null until addToMenu, and both callbacks check it, so title or icon changes before then are
     * ignored.
     */
    private MenuItem menuItem;
    private DrawerBadgeViewBinding binding;

    public NavigationItemBadge(NavigationItemViewModel viewModel) {
        this.viewModel = viewModel;
        this.titleCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (menuItem != null) {
                    menuItem.setTitle(NavigationItemBadge.this.viewModel.title.get());
                }
            }
        };
        this.iconCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (menuItem != null) {
                    menuItem.setIcon(NavigationItemBadge.this.viewModel.icon.get());
                }
            }
        };
    }

    public void addToMenu(NavigationView navigationView) {
        // The view model's id becomes the menu item id. Each further call adds another menu item
        // and replaces both menuItem and binding.
        menuItem = navigationView.getMenu().add(Menu.NONE, viewModel.getId(), Menu.NONE,
                viewModel.title.get());
        menuItem.setIcon(viewModel.icon.get());
        menuItem.setCheckable(true);
        // Inflated without a parent or attachment; setActionView then places the root view beside
        // the menu item.
        binding = DataBindingUtil.inflate(LayoutInflater.from(navigationView.getContext()),
                R.layout.view_drawer_badge_view, null, false);
        binding.setViewModel(viewModel);
        menuItem.setActionView(binding.getRoot());
    }

    public void attach() {
        viewModel.title.addOnPropertyChangedCallback(titleCallback);
        viewModel.icon.addOnPropertyChangedCallback(iconCallback);
        // Restores the view model that detach cleared. Before addToMenu there is no binding to
        // update.
        if (binding != null) {
            binding.setViewModel(viewModel);
        }
    }

    public void detach() {
        viewModel.title.removeOnPropertyChangedCallback(titleCallback);
        viewModel.icon.removeOnPropertyChangedCallback(iconCallback);
        if (binding != null) {
            // Unbinds the badge view from the view model so it no longer shows its values while
            // detached.
            binding.setViewModel(null);
        }
    }
}
