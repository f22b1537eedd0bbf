/*
 * Immutable parameters for changing one category's state: section name, category id and a disable
 * flag. builder() returns SaveSettingsParamsValue.Builder, whose build requires all three to be
 * set.
 */
package quavatro.co.uk.schooljotter.settings.saveparams;

/**
 Parameters object for change category state use case
 */
public abstract class SaveSettingsParams {
   public static Builder builder() {
      return new SaveSettingsParamsValue.Builder();
   }

   public abstract String getSectionName();

   public abstract long getCategoryId();

   public abstract boolean isDisableRequest();

   public static abstract class Builder {
      public abstract Builder setCategoryId(long categoryId);

      public abstract Builder setSectionName(String sectionName);

      public abstract Builder setDisableRequest(boolean isDisableRequest);

      public abstract SaveSettingsParams build();
   }
}
