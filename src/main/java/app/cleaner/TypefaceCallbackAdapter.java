/*
 * Keeps one TypefaceTarget for its whole life; each onTypefaceReady call, however many arrive,
 * passes the typeface straight to that target's setTypeface.
 */
package app.cleaner;

import android.graphics.Typeface;

/**
 * 字体回调适配器
 * 作用：字体加载完成后，交给目标对象设置
 */
public class TypefaceCallbackAdapter implements TypefaceLoader.TypefaceCallback {

    public final TypefaceTarget type;

    public TypefaceCallbackAdapter(TypefaceTarget type) {
        this.type = type;
    }

    @Override
    public void onTypefaceReady(Typeface typeface) {
        type.setTypeface(typeface);
    }
}
