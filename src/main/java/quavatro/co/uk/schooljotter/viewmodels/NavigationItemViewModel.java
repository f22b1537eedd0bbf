/*
 * Adapts one NavigationSection for display, copying its badge, title and icon into observables. A
 * property callback registered on the section refreshes the matching observable when the section
 * reports a badge, title or icon change; other property ids are ignored. The badge is turned into
 * display text and a visibility by updateBadge.
 */
package quavatro.co.uk.schooljotter.viewmodels;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Locale;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonItemViewModel;

public class NavigationItemViewModel extends CommonItemViewModel<NavigationSection>{

    public ObservableField<String> badgeText;
    public ObservableInt badgeVisibility;
    public ObservableField<String> title;
    public ObservableField<Drawable> icon;

    public NavigationItemViewModel(NavigationSection item){
        super(item);
        // The callback is never removed, so the section holds a reference to this view model for
        // as long as the section lives.
        item.addOnPropertyChangedCallback(createPropertyListener());
        initObservables();
    }

    public int getId(){
        return item.getId();
    }

    private void initObservables(){

        badgeText = new ObservableField<>();
        badgeVisibility = new ObservableInt();
        // Must follow the creation of badgeText and badgeVisibility, which updateBadge writes
        // into.
        updateBadge(item.getBadge());
        title = new ObservableField<>(item.getTitle());
        icon = new ObservableField<>(item.getIcon());
    }

    private Observable.OnPropertyChangedCallback createPropertyListener(){
        return new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                NavigationItemViewModel.this.onPropertyChanged(propertyId);
            }
        };
    }

    // ids of the section's badge (1), title (7) and icon (5) properties
    private void onPropertyChanged(int i){
        switch (i){
            case BR.badge: updateBadge(item.getBadge()); break;
            case BR.title: title.set(item.getTitle()); break;
            case BR.icon: icon.set(item.getIcon()); break;
        }
    }

    private void updateBadge(int badge){
        String text;
        // For example, 5 gives "5", 99 gives "99" and 150 gives "99+".
        if (badge <= 99){
            text = Integer.toString(badge);
        }
        else{
            text = String.format(Locale.getDefault(), "%d+", 99);
        }

        badgeText.set(text);
        // Zero or negative counts hide the badge with INVISIBLE, which keeps its space, but the
        // text is still set, for example to "0".
        badgeVisibility.set(badge > 0 ? View.VISIBLE : View.INVISIBLE);
    }

}
