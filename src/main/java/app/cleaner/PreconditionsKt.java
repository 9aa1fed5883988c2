/*
 * Static precondition helpers in the style of Kotlin's require and check. The require family
 * throws IllegalArgumentException and the check family throws IllegalStateException. The
 * null-checking variants return their argument unchanged when it is non-null, so they can wrap an
 * expression inline. The Lazy variants call the message function only on failure and use its
 * toString as the exception message, so no message is built while the condition holds.
 */
package app.cleaner;

import kotlin.jvm.functions.Function0;

public class PreconditionsKt extends PreconditionsBase {

    @InlineMarker
    public static final <T extends Object> T checkNotNullLazy(T checkMessage, Function0<? extends Object> lazyMessageCheckpoint) {
        if (checkMessage == null) {
            Object lazyMessage = lazyMessageCheckpoint.invoke();
            throw new IllegalStateException(lazyMessage.toString());
        } else {
            return checkMessage;
        }

    }

    @InlineMarker
    public static final void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @InlineMarker
    public static final <T extends Object> T requireNotNull(T requireObject) {
        if (requireObject == null) {
            throw (new IllegalArgumentException("Required value was null."));
        } else {
            return requireObject;
        }
    }

    @InlineMarker
    public static final <T extends Object> T requireNotNullLazy(T requierMassage, Function0<? extends Object> lazyMessage) {
        if (requierMassage == null) {
            Object message = lazyMessage.invoke();
            throw (new IllegalArgumentException(message.toString()));
        } else {
            return requierMassage;
        }
    }

    @InlineMarker
    public static final void requireLazy(boolean requireFlag, Function0<? extends Object> lazyMessage) {
        if (!requireFlag) {
            Object message = lazyMessage.invoke();
            throw (new IllegalArgumentException(message.toString()));
        }
    }

    @InlineMarker
    public static final void check(boolean condition) {
        if (!condition) {
            throw (new IllegalStateException("Check failed."));
        }
    }

    @InlineMarker
    public static final void checkLazy(boolean paramBoolean, Function0<? extends Object> lazyMessageCheckpoint) {
        if (!paramBoolean) {
            Object lazyMessage = lazyMessageCheckpoint.invoke();
            throw (new IllegalStateException(lazyMessage.toString()));
        }
    }

    @InlineMarker
    public static final <T extends Object> T checkNotNull(T checkMessage) {
        if (checkMessage == null) {
            // Uses the same message as requireNotNull, but throws IllegalStateException.
            throw (new IllegalStateException("Required value was null."));
        } else {
            return checkMessage;
        }
    }

    @InlineMarker
    public static final Void throwIllegalState(Object checkMessage) {
        throw (new IllegalStateException(checkMessage.toString()));
    }
}
