/*
 * Defines an alert value with an id, creation time, description and category name. builder()
 * returns the concrete builder, whose build() rejects any property left unset.
 */
package quavatro.co.uk.schooljotter.alerts.model;

public abstract class Alert {

    public abstract int getId();

    public abstract long getCreatedAt();

    public abstract String getDescription();

    public abstract String getCategoryName();

    public static Builder builder() {
        return new AutoValue_Alert.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setId(int id);
        public abstract Builder setCreatedAt(long createdAt);
        public abstract Builder setDescription(String description);
        public abstract Builder setCategoryName(String categoryName);
        public abstract Alert build();
    }

}
