/*
 * Value implementation of SingleSectionStatus with field-wise equality and hashing. Its builder
 * requires both fields to be set.
 */
package quavatro.co.uk.schooljotter.settings.notifications.model;

import java.util.List;

final class SingleSectionStatusValue extends SingleSectionStatus {

    /**
     * Held as given, so the list is shared with whoever built the status.
     */
    private final List<Long> disabledCategoryIds;
    private final boolean disabled;

    private SingleSectionStatusValue(List<Long> disabledCategoryIds, boolean disabled) {
        this.disabledCategoryIds = disabledCategoryIds;
        this.disabled = disabled;
    }

    @Override
    public List<Long> getDisabledCategoryIds() {
        return disabledCategoryIds;
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }

    @Override
    public String toString() {
        return "SingleSectionStatus{"
                + "disabledCategoriesIDs=" + disabledCategoryIds + ", "
                + "disabled=" + disabled
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SingleSectionStatus) {
            SingleSectionStatus that = (SingleSectionStatus) o;
            // Uses List equality, so order and duplicates matter: [1, 2] and [2, 1] are not equal.
            return (this.disabledCategoryIds.equals(that.getDisabledCategoryIds()))
                    && (this.disabled == that.isDisabled());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is xored in after a multiplication by 1000003, with int overflow wrapping
        // around. The boolean contributes the Boolean.hashCode values, 1231 for true and 1237 for
        // false.
        int h = 1;
        h *= 1000003;
        h ^= disabledCategoryIds.hashCode();
        h *= 1000003;
        h ^= disabled ? 1231 : 1237;
        return h;
    }

    static final class SingleSectionStatusValueBuilder extends SingleSectionStatusBuilder {
        private List<Long> disabledCategoryIds;
        /**
         * Boxed so that an unset flag stays null and can be told apart from false in build.
         */
        private Boolean disabled;

        SingleSectionStatusValueBuilder() {
        }

        @Override
        public SingleSectionStatusBuilder disabledCategoryIds(List<Long> disabledCategoryIds) {
            this.disabledCategoryIds = disabledCategoryIds;
            return this;
        }

        @Override
        public SingleSectionStatusBuilder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        @Override
        public SingleSectionStatus build() {
            // Names every missing property in one message. With nothing set it reads Missing
            // required properties: disabledCategoriesIDs disabled.
            String missing = "";
            if (this.disabledCategoryIds == null) {
                missing += " disabledCategoriesIDs";
            }
            if (this.disabled == null) {
                missing += " disabled";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The null check above guarantees disabled is non-null when it is unboxed here.
            return new SingleSectionStatusValue(
                    this.disabledCategoryIds,
                    this.disabled);
        }
    }
}
