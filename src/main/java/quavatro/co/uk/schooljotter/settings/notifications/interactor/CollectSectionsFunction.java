/*
 * Stateless singleton zipper that gathers the values of the zipped section sources into one list
 * of settings sections.
 */
package quavatro.co.uk.schooljotter.settings.notifications.interactor;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

final class CollectSectionsFunction implements Function {

    private static final CollectSectionsFunction INSTANCE = new CollectSectionsFunction();
    private CollectSectionsFunction() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // RxJava passes one element per source, in source order. So with every section enabled the
        // list runs alerts, newsletters, news. Elements that are not a SettingsSection are
        // skipped, not rejected.
        Object[] items = (Object[]) o;
        List<SettingsSection> result = new ArrayList<>();
        for (Object i : items) {
            if (i instanceof SettingsSection) {
                result.add((SettingsSection) i);
            }
        }
        return result;
    }
}
