/*
 * Stand-in for Realm's io.realm.annotations.PrimaryKey: marks the field the in-memory Realm
 * stand-in uses to tell rows apart in copyToRealmOrUpdate. Kept at run time, as the stand-in reads
 * it by reflection.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
