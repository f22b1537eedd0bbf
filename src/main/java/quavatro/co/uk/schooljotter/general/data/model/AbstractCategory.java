/*
 * Holds a category's id, name and two timestamps, all set once in the constructor, and derives
 * equality, hashing and a readable string from all four.
 */
package quavatro.co.uk.schooljotter.general.data.model;

import com.google.gson.annotations.SerializedName;

abstract class AbstractCategory extends Category {
    private final int id;
    private final String name;
    private final long createdAt;
    private final long updatedAt;

    AbstractCategory(int id, String name, long createdAt, long updatedAt) {
        this.id = id;
        // Rejecting null here lets equals and hashCode call methods on name without a null check.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @SerializedName(value = "id")
    public int getId() {
        return id;
    }

    @SerializedName(value = "name")
    public String getName() {
        return name;
    }

    @SerializedName(value = "created_at")
    public long getCreatedAt() {
        return createdAt;
    }

    @SerializedName(value = "updated_at")
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public String toString() {
        return "Category{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "createdAt=" + createdAt + ", "
                + "updatedAt=" + updatedAt
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Category, not just this class, compares equal when its getters return the same four
        // values.
        if (o instanceof Category) {
            Category that = (Category) o;
            return this.id == that.getId()
                    && this.name.equals(that.getName())
                    && this.createdAt == that.getCreatedAt()
                    && this.updatedAt == that.getUpdatedAt();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes each field into h with the multiplier 1000003. Each long is folded by XOR of its
        // high and low halves, and the compound ^= narrows the result to int. Objects that are
        // equal by equals get equal hashes, since both methods use the same fields.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (this.createdAt >>> 32) ^ this.createdAt;
        h *= 1000003;
        h ^= (this.updatedAt >>> 32) ^ this.updatedAt;
        return h;
    }
}
