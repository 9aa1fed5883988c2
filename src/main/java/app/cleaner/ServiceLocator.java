/*
 * Lazily creates and caches one instance per class while holding the class lock; getService and
 * getEngine are aliases of get.
 */
package app.cleaner;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance per service class, made on first request with the class's no-argument
 * constructor. A class that can't be made that way gives null.
 */
public final class ServiceLocator {

    public static final Map<Class<?>, Object> services = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException e) {
                // A failed construction, including a constructor this class can't access, is not
                // cached, so each later call tries again.
                return null;
            }
            services.put(type, service);
        }
        return (T) service;
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    public static <T> T getEngine(Class<T> type) {
        return get(type);
    }
}
