/*
 * Kotlin zero-argument function object whose every invoke returns a new iterator over the float
 * array given to the constructor.
 */
package app.cleaner;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorsKt;
import kotlin.jvm.internal.Lambda;

public final class FloatIteratorFactory extends Lambda<Iterator<? extends Float>> implements Function0<Iterator<? extends Float>> {

    public final float[] floats;

    @NotNull
    @Override
    public final Iterator<Float> invoke() {
        // 数组转为迭代器
        return ArrayIteratorsKt.iterator(this.floats);
    }

    public FloatIteratorFactory(float[] floats) {
        // Arity 0 marks it as a no-argument lambda.
        super(0);
        this.floats = floats;
    }
}
