/*
 * Continuation that reports the coroutine context it was given and forwards each resume result to
 * a stored CharFunction.
 */
package app.cleaner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResumeContinuation implements Continuation {
    public final CoroutineContext context;

    public final CharFunction continuation;

    public ResumeContinuation(CoroutineContext coroutineContext, CharFunction continuation) {
        this.context = coroutineContext;
        this.continuation = continuation;
    }

    @Override // kotlin.coroutines.Continuation
    @NonNull2
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override // kotlin.coroutines.Continuation
    public void resumeWith(@NonNull2 Object obj) {
        // The result arrives as a raw Object and is wrapped by Outcome.box_impl before the call,
        // so the function always receives the boxed form.
        this.continuation.invoke(Outcome.box_impl(obj));
    }
}
