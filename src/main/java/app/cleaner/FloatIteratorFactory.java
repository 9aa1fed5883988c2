package app.cleaner;

import java.util.Iterator;

/**
 * Every invoke builds a new iterator over the stored array. The array is held by reference, not
 * copied.
 */
public final class FloatIteratorFactory extends FunctionBase<Iterator<? extends Float>> implements Function0<Iterator<? extends Float>> {

    public final float[] floats;

    @NotNull
    @Override
    public final Iterator<Float> invoke() {
        // 数组转为迭代器
        return FloatArraysKt.iterator(this.floats);
    }

    public FloatIteratorFactory(float[] floats) {
        super(0);
        this.floats = floats;
    }
}
