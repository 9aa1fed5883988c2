/*
 * Adapts a CharSequence to the Sequence interface. Iterating yields the sequence's characters, and
 * convert unboxes each Character and passes it to the stored CharFunction.
 */
package app.cleaner;

import java.util.Iterator;

public final class CharSequenceMapper implements Sequence {
    public final CharSequence sequence;
    public final CharFunction function;

    public CharSequenceMapper(CharSequence charSequence, CharFunction charFunction) {
        this.sequence = charSequence;
        this.function = charFunction;
    }

    @Override
    public Iterator<Character> iterator() {
        return CharSequences.charIterator(this.sequence);
    }

    @Override
    public Object convert(Object obj) {
        // Throws ClassCastException if obj is not a Character.
        return applyChar(((Character) obj).charValue());
    }

    public Object applyChar(char c) {
        return this.function.invoke(c);
    }
}
