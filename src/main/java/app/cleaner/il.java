package app.cleaner;

/** The marker type of the constructors that Kotlin makes for default arguments. */
public final class il {
    private il() {
    }
}
