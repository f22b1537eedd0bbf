/*
 * Turns an object into a string-to-string map by reflection, reading members marked with MapKey
 * across its whole class hierarchy. toMap fills the map from marked fields first, then from marked
 * methods. A method whose key equals a field's key therefore overwrites that field's entry. Each
 * key is the annotation's name, or the member's own name when that name is empty. Each value is
 * the toString of what the getter or method returns, and null results are left out. A marked
 * member whose getter or method can't be found or fails to run raises IllegalArgumentException.
 */
package quavatro.co.uk.schooljotter.general.data.connection;

import android.support.v4.util.ArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import quavatro.co.uk.schooljotter.general.data.connection.interfaces.MapKey;

public class AnnotationFieldMapper {

    private final static Class annotationClass = MapKey.class;

    public Map<String, String> toMap(Object object) {
        Map<String, String> result = new ArrayMap<>();
        putAnnotatedFields(object, result);
        putAnnotatedMethods(object, result);
        return result;
    }

    private void putAnnotatedMethods(Object object, Map<String, String> result) {
        List<Method> methodList = new ArrayList<>();
        collectDeclaredMethods(methodList, object.getClass());
        for (Method method : methodList) {
            if (method.isAnnotationPresent(annotationClass)) {
                String fieldKey = getMethodKey(method);
                // getMethod finds only public methods and is called with no argument types, so a
                // marked method must be public and take no parameters or this call throws.
                String fieldValue = invokeMethod(object, method.getName());
                if (fieldValue != null) {
                    result.put(fieldKey, fieldValue);
                }
            }
        }
    }

    /**
     * Adds the class's own declared methods, then recurses into each superclass up to Object, so
     * marked members declared in parent classes are included too.
     */
    private List<Method> collectDeclaredMethods(List<Method> result, Class<?> clazz) {
        result.addAll(Arrays.asList(clazz.getDeclaredMethods()));
        if (clazz.getSuperclass() != null) {
            return collectDeclaredMethods(result, clazz.getSuperclass());
        }
        return result;
    }

    private void putAnnotatedFields(Object object, Map<String, String> result) {
        List<Field> fieldList = new ArrayList<>();
        collectDeclaredFields(fieldList, object.getClass());
        for (Field field : fieldList) {
            if (field.isAnnotationPresent(annotationClass)) {
                String fieldKey = getFieldKey(field);
                String fieldValue = getFieldValue(object, field.getName());
                if (fieldValue != null) {
                    result.put(fieldKey, fieldValue);
                }
            }
        }
    }

    /**
     * Same upward walk as collectDeclaredMethods but for fields, so private fields of superclasses
     * are collected as well.
     */
    private List<Field> collectDeclaredFields(List<Field> result, Class<?> clazz) {
        result.addAll(Arrays.asList(clazz.getDeclaredFields()));
        if (clazz.getSuperclass() != null) {
            return collectDeclaredFields(result, clazz.getSuperclass());
        }
        return result;
    }

    /**
     * Looks up the public getter getName first and then isName. For example, a field active with
     * only isActive() reaches the second lookup after NoSuchMethodException. Any exception from
     * the first attempt, including one thrown inside getX itself, leads to the is- attempt.
     */
    private String getFieldValue(Object object, String fieldName) {
        Object value;
        String methodName = "get".concat(capitalize(fieldName));
        try {
            value = object.getClass().getMethod(methodName).invoke(object);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            String booleanMethodName = "is".concat(capitalize(fieldName));
            try {
                value = object.getClass().getMethod(booleanMethodName).invoke(object);
            } catch (NoSuchMethodException e1) {
                throw new IllegalArgumentException("Class has no getters for marked fields, or they are unaccessible");
            } catch (InvocationTargetException e1) {
                throw new IllegalArgumentException("Class has no getters for marked fields, or they are unaccessible");
            } catch (IllegalAccessException e1) {
                throw new IllegalArgumentException("Class has no getters for marked fields, or they are unaccessible");
            }
        }
        return value == null ? null : value.toString();
    }

    private String invokeMethod(Object object, String methodName) {
        try {
            Object value = object.getClass().getMethod(methodName).invoke(object);
            return value == null ? null : value.toString();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class has no getters for marked fields, or they are unaccessible");
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException("Class has no getters for marked fields, or they are unaccessible");
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Class has no getters for marked fields, or they are unaccessible");
        }
    }

    /**
     * An empty name, which is the annotation's default, falls back to the field's Java name.
     */
    private String getFieldKey(Field field) {
        MapKey mapKeyAnnotation = (MapKey) field.getAnnotation(annotationClass);
        return mapKeyAnnotation.name().isEmpty() ? field.getName() : mapKeyAnnotation.name();
    }

    /**
     * With no name given, the key is the method name as written, so a marked getLabel() produces
     * the key "getLabel".
     */
    private String getMethodKey(Method method) {
        MapKey mapKeyAnnotation = (MapKey) method.getAnnotation(annotationClass);
        return mapKeyAnnotation.name().isEmpty() ? method.getName()
                : mapKeyAnnotation.name();
    }

    /**
     * Expects a non-empty string; it is only given field names, which can never be empty.
     */
    private static String capitalize(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
