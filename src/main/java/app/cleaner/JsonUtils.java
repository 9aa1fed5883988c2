/*
 * Converts objects to JSON and back by reflection. wrap() turns a value into org.json values and
 * unwrap() turns them back into the requested Type. Both recurse through collections, arrays, maps
 * and beans, and both use fields() to decide which fields count. fromJson wraps every parse or
 * reflection failure in an IllegalArgumentException.
 */
package app.cleaner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Objects to JSON text and back, by reflection over their fields (static and transient fields are
 * left out), on top of org.json. Collections, arrays and maps become JSON arrays and objects;
 * generic element types are read from the target Type.
 */
public class JsonUtils {

    public static String toJson(Object value) {
        Object json = wrap(value);
        // A bare string is quoted so the output stays valid JSON, e.g. "a" becomes "\"a\"". A null
        // input becomes JSONObject.NULL, which prints as null.
        return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<T> type) {
        // An unchecked cast: the result of the Type overload is trusted to match the class.
        return (T) fromJson(json, (Type) type);
    }

    /**
     * Throws IllegalArgumentException when the text is no JSON or does not fit the type.
     */
    public static Object fromJson(String json, Type type) {
        try {
            // nextValue() reads one JSON value of any kind, so top-level arrays, strings and
            // numbers are all accepted.
            return unwrap(new JSONTokener(json).nextValue(), type);
        } catch (JSONException | ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Object wrap(Object value) {
        if (value == null) {
            // Null is written as JSONObject.NULL so it can still be stored inside arrays and
            // objects.
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // Characters and enums are written as their toString() text.
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(wrap(item));
            }
            return array;
        }
        // Uses java.lang.reflect.Array so that primitive arrays such as int[] work as well.
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(wrap(Array.get(value, i)));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Keys go through String.valueOf. Two keys with the same text collapse into
                    // one, and the later value wins.
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return object;
            }
            // Any other object is written field by field, recursing into each field's value.
            for (Field field : fields(value.getClass())) {
                object.put(field.getName(), wrap(field.get(value)));
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object unwrap(Object json, Type type) throws JSONException, ReflectiveOperationException {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        // Type variables and wildcards resolve to Object and fall through to the generic branches
        // below.
        Class<?> raw = rawClass(type);
        if (raw == String.class) {
            // Any JSON value becomes its text, e.g. the number 5 becomes "5".
            return json.toString();
        } else if (raw == int.class || raw == Integer.class) {
            // Numbers are narrowed by Number's conversions, e.g. 3.7 read as an int gives 3.
            return ((Number) json).intValue();
        } else if (raw == long.class || raw == Long.class) {
            return ((Number) json).longValue();
        } else if (raw == double.class || raw == Double.class) {
            return ((Number) json).doubleValue();
        } else if (raw == float.class || raw == Float.class) {
            return ((Number) json).floatValue();
        } else if (raw == short.class || raw == Short.class) {
            return ((Number) json).shortValue();
        } else if (raw == byte.class || raw == Byte.class) {
            return ((Number) json).byteValue();
        } else if (raw == boolean.class || raw == Boolean.class) {
            return (Boolean) json;
        } else if (raw == char.class || raw == Character.class) {
            return json.toString().charAt(0);
        } else if (raw.isEnum()) {
            // Looks up the enum by constant name; an unknown name throws IllegalArgumentException.
            return Enum.valueOf((Class<Enum>) raw, json.toString());
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            if (raw.isArray()) {
                // Each element is read against the array's component type.
                Object result = Array.newInstance(raw.getComponentType(), array.length());
                for (int i = 0; i < array.length(); i++) {
                    Array.set(result, i, unwrap(array.get(i), raw.getComponentType()));
                }
                return result;
            }
            // A Set interface becomes a LinkedHashSet, and any other interface or Object becomes
            // an ArrayList; both keep the JSON order. A concrete class is built through its
            // no-argument constructor.
            Collection<Object> result = Set.class.isAssignableFrom(raw)
                    ? (raw.isInterface() ? new LinkedHashSet<>() : (Collection<Object>) newInstance(raw))
                    : (raw.isInterface() || raw == Object.class ? new ArrayList<>() : (Collection<Object>) newInstance(raw));
            for (int i = 0; i < array.length(); i++) {
                // The element type is the first type argument, so for a raw List elements come
                // back as plain strings, numbers, booleans, lists or maps.
                result.add(unwrap(array.get(i), typeArgument(type, 0)));
            }
            return result;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // A JSON object becomes a map when the target is Object or a Map. Keys stay strings,
            // and values are read against the second type argument.
            if (raw == Object.class || Map.class.isAssignableFrom(raw)) {
                Map<String, Object> result = raw.isInterface() || raw == Object.class
                        ? new LinkedHashMap<>() : (Map<String, Object>) newInstance(raw);
                for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    result.put(key, unwrap(object.get(key), typeArgument(type, 1)));
                }
                return result;
            }
            // Otherwise it becomes a bean. Fields absent from the JSON keep whatever value the
            // constructor gave them.
            Object result = newInstance(raw);
            for (Field field : fields(raw)) {
                if (object.has(field.getName())) {
                    field.set(result, unwrap(object.get(field.getName()), field.getGenericType()));
                }
            }
            return result;
        }
        // Reached when a string, number or boolean meets a target with no branch above, such as
        // Object; the value is returned as is.
        return json;
    }

    /**
     * The instance fields of the class and its superclasses, made accessible.
     */
    public static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        // Walks from the class up to, but not including, Object, so the subclass's fields come
        // first.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Synthetic fields, such as an inner class's reference to its outer instance, are
                // skipped so they are never serialized.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    public static Object newInstance(Class<?> type) throws ReflectiveOperationException {
        // Requires a no-argument constructor; without one this throws NoSuchMethodException, which
        // fromJson wraps.
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    public static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // Any other kind of Type is treated as Object.
        return Object.class;
    }

    /**
     * The index-th type argument of a parameterized type, Object when there is none.
     */
    public static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }
}
