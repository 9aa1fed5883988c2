package app.cleaner;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.airbnb.lottie";
    public static final String BUILD_TYPE = "release";

}
