/*
 * Matches navigation items whose type is section and whose id name equals the given section id,
 * asking the use case for both checks. SectionSettingsUseCase uses it to decide whether a
 * section's categories are fetched.
 */
package quavatro.co.uk.schooljotter.settings.notifications.interactor;

import com.annimon.stream.function.Predicate;

import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;

final class SectionIdPredicate implements Predicate {

    private final SectionSettingsUseCase useCase;
    private final String sectionId;

    private SectionIdPredicate(SectionSettingsUseCase useCase, String sectionId) {
        this.useCase = useCase;
        this.sectionId = sectionId;
    }

    public static Predicate create(SectionSettingsUseCase useCase, String sectionId) {
        return new SectionIdPredicate(useCase, sectionId);
    }

    @Override
    public boolean test(Object o) {
        NavigationSection navigationItem = (NavigationSection) o;
        // Short-circuits: the id is compared only for items whose type is section.
        return useCase.isSectionType(navigationItem) && useCase.isSectionIdMatch(navigationItem, sectionId);
    }
}
