/*
 * Shared, stateless filter in the settings pipeline that drops mapped results with no sections, so
 * a null or empty list never reaches the sections subject and subscribers keep the list they
 * already have.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import io.reactivex.functions.Predicate;

import java.util.List;

final class NonEmptySettingsPredicate implements Predicate {

    private static final NonEmptySettingsPredicate INSTANCE = new NonEmptySettingsPredicate();

    private NonEmptySettingsPredicate() {
    }

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings( "unchecked")
    public boolean test( Object o) throws Exception
    {
        List<NotificationSectionViewModel> list = (List<NotificationSectionViewModel>) o;
        return list != null && list.size() > 0;
    }
}
