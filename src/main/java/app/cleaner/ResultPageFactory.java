/*
 * Maps an integer type to a ResultRenderer class and instantiates it by reflection through a
 * constructor that takes a single Context. The lookup table is filled in a static block, and
 * create searches the declared constructors of the class it finds for that signature.
 */
package app.cleaner;

import android.content.Context;
import android.util.SparseArray;

import java.lang.reflect.Constructor;

public final class ResultPageFactory {

    /**
     * Key 0 is the only entry, so create works only for type 0 unless more entries are put here.
     */
    public static final SparseArray<Class<? extends ResultRenderer>> CLASSES = new SparseArray<>();
    static {
        CLASSES.put(0, DefaultResultRenderer.class);
    }

    public static ResultRenderer create(Context context, int type) throws Exception {
        // An unregistered type makes get return null, so this line throws a NullPointerException.
        Constructor[] constructors = CLASSES.get(type).getDeclaredConstructors();
        for (Constructor constructor : constructors) {
            Class[] parameterTypes = constructor.getParameterTypes();
            if (parameterTypes != null && parameterTypes.length == 1 && parameterTypes[0].equals(Context.class)) {
                // Uses getDeclaredConstructors and setAccessible, so a private one-Context
                // constructor still works.
                constructor.setAccessible(true);
                return (ResultRenderer) constructor.newInstance(context);
            }
        }
        // Reached when no constructor takes exactly one Context parameter.
        throw new InstantiationException();
    }
}
