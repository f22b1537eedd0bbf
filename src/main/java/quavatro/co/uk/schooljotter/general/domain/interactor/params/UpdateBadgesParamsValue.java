/*
 * Immutable implementation of UpdateBadgesParams with value equality on id and section.
 */
package quavatro.co.uk.schooljotter.general.domain.interactor.params;

final class UpdateBadgesParamsValue extends UpdateBadgesParams {
    private final int id;
    private final String section;

    UpdateBadgesParamsValue(int id, String section) {
        this.id = id;
        // A null section throws here, so section() is never null and equals and hashCode can call
        // methods on it safely.
        if (section == null) {
            throw new NullPointerException("Null section");
        } else {
            this.section = section;
        }
    }

    public int id() {
        return this.id;
    }

    public String section() {
        return this.section;
    }

    public String toString() {
        return "UpdateBadgesParams{id=" + this.id + ", section=" + this.section + "}";
    }

    /**
     * Equality accepts any UpdateBadgesParams and compares through its accessors, so it also
     * matches other subclasses holding the same id and section.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (o instanceof UpdateBadgesParams) {
                UpdateBadgesParams that = (UpdateBadgesParams)o;
                if(this.id != that.id() || !this.section.equals(that.section()))
                    result = false;
            } else
                result = false;
        }

        return result;
    }

    public int hashCode() {
        // Mixes each field in turn by multiplying by 1000003 and XORing. For example, with id 5
        // the running value is 1000003 ^ 5 = 1000006, which is multiplied again before the
        // section's hash is XORed in; overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.section.hashCode();
        return h;
    }
}
