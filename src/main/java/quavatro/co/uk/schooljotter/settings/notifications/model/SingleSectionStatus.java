/*
 * Abstract value type for one section's stored status, created through its builder. It holds the
 * ids of the categories turned off and whether the whole section is disabled.
 */
package quavatro.co.uk.schooljotter.settings.notifications.model;

import java.util.List;

public abstract class SingleSectionStatus {

    /**
     * SectionSettingsUseCase treats any category id absent from this list as enabled.
     */
    public abstract List<Long> getDisabledCategoryIds();

    public abstract boolean isDisabled();

    public static SingleSectionStatusBuilder builder() {
        return new SingleSectionStatusValue.SingleSectionStatusValueBuilder();
    }

    public static abstract class SingleSectionStatusBuilder {

        public abstract SingleSectionStatusBuilder disabledCategoryIds(List<Long> disabledCategoryIds);

        public abstract SingleSectionStatusBuilder disabled(boolean disabled);

        public abstract SingleSectionStatus build();
    }
}
