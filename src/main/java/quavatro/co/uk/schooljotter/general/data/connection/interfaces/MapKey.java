package quavatro.co.uk.schooljotter.general.data.connection.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotated fields and methods will be used in AnnotationFieldMapper to create parameters map
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface MapKey {

    /**
     * Name of the key to be used in map
     */
    String name() default "";
}
