/*
 * Stand-in for Realm's io.realm.RealmQuery (Realm Java is native and not runnable here): filters
 * the objects the in-memory Realm stand-in holds for one class by field value. Field names are the
 * model class's field names; an unknown name throws, as in Realm.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, final Integer value) {
        // The field's type is not checked here as Realm checks it; a non-numeric field throws
        // ClassCastException only once the query runs.
        final Field field = Realm.field(clazz, fieldName);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object stored = Realm.read(field, row);
                if (value == null || stored == null) {
                    return value == stored;
                }
                return ((Number) stored).longValue() == value.longValue();
            }
        });
        return this;
    }

    public RealmQuery<E> between(String fieldName, final long from, final long to) {
        final Field field = Realm.field(clazz, fieldName);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object stored = Realm.read(field, row);
                if (stored == null) {
                    return false;
                }
                long v = ((Number) stored).longValue();
                return v >= from && v <= to;
            }
        });
        return this;
    }

    /** The largest value of a numeric field among the matching objects, or null when none match. */
    public Number max(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Number max = null;
        for (E row : matching()) {
            // A non-numeric field fails here with ClassCastException, where Realm throws
            // IllegalArgumentException.
            Number value = (Number) Realm.read(field, row);
            if (value == null) {
                continue;
            }
            boolean floating = value instanceof Double || value instanceof Float;
            if (max == null) {
                max = floating ? (Number) value.doubleValue() : (Number) value.longValue();
            } else if (floating ? value.doubleValue() > max.doubleValue() : value.longValue() > max.longValue()) {
                max = floating ? (Number) value.doubleValue() : (Number) value.longValue();
            }
        }
        return max;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matching());
    }

    private List<E> matching() {
        List<E> rows = new ArrayList<>();
        for (E row : realm.all(clazz)) {
            boolean keep = true;
            for (Condition condition : conditions) {
                if (!condition.matches(row)) {
                    keep = false;
                    break;
                }
            }
            if (keep) {
                rows.add(row);
            }
        }
        return rows;
    }
}
