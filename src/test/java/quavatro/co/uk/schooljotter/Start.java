package quavatro.co.uk.schooljotter;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;

/**
 * The start: runs the app under Robolectric with the server stand-in, prints what the screen shows
 * and saves it as target/screen.png. -Dsection=NAME taps that drawer section first.
 * mvn test -Dtest=Start [-Dsection=news]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launch().get();
        String section = System.getProperty("section");
        if (section != null && !section.isEmpty()) {
            AppHost.openListedSection(activity, section);
        }
        Activity shown = AppHost.shownActivity(activity);
        Toolbar toolbar = AppHost.find(shown.getWindow().getDecorView(), Toolbar.class);
        System.out.println("== Screen: " + shown.getClass().getSimpleName()
                + (toolbar != null ? " \"" + toolbar.getTitle() + "\"" : ""));
        if (shown instanceof MainActivity) {
            System.out.println("== Drawer: " + AppHost.drawerItems(shown));
        }
        System.out.println("== Texts: " + AppHost.visibleTexts(shown.getWindow().getDecorView()));
        AppHost.savePng(shown, "target/screen.png");
        System.out.println("== Saved target/screen.png");
    }
}
