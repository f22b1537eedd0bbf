/*
 * Immutable field holder behind AlertsData, with value equality, hashing and a text form. The
 * constructor rejects a null description, so equals, hashCode and toString can use it without null
 * checks; category may be null and is handled explicitly.
 */
package quavatro.co.uk.schooljotter.alerts.data.entities;

import com.google.gson.annotations.SerializedName;

import quavatro.co.uk.schooljotter.general.data.model.Category;

abstract class AlertsDataValue extends AlertsData {

    private final String description;
    private final long createdAt;
    private final int id;
    private final Category category;

    AlertsDataValue(String description, long createdAt, int id, Category category) {
        // Null is refused here, which is why equals and hashCode call description methods
        // directly.
        if (description == null) {
            throw new NullPointerException("Null alertDescription");
        }
        this.description = description;
        this.createdAt = createdAt;
        this.id = id;
        this.category = category;
    }

    @Override
    @SerializedName("description")
    public String getDescription() {
        return description;
    }

    @Override
    @SerializedName("created_at")
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    @SerializedName("id")
    public int getId() {
        return id;
    }

    @Override
    @SerializedName("category")
    public Category getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return "AlertsData{alertDescription=" + description + ", createdAt=" + createdAt + ", id=" + id
                + ", category=" + category + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the AlertsData getters, so an instance can equal any other AlertsData
        // implementation with the same four values.
        if (o instanceof AlertsData) {
            AlertsData that = (AlertsData) o;
            return description.equals(that.getDescription())
                    && createdAt == that.getCreatedAt()
                    && id == that.getId()
                    && (category == null ? that.getCategory() == null : category.equals(that.getCategory()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then xoring the field's hash, so
        // field order changes the result.
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        // Folds the 64-bit time into the int hash: the high and low halves are xored, and the
        // compound assignment keeps the low 32 bits; for example 0x100000002 gives 1 ^
        // 0x100000002, whose low bits are 3.
        h ^= (createdAt >>> 32) ^ createdAt;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        return h;
    }
}
