/*
 * The Builder takes the required appKey in its constructor and the other fields through chained
 * setters that each return the builder. build copies them into a new instance whose fields are
 * final. Fields never set stay null, and AppConfig.getChannelName treats a null channel as empty.
 */
package app.cleaner;

/**
 * Keys of the app's remote config, made by its Builder.
 */
public final class AppConfigInfo {
    public final String appKey;
    public final String channel;
    public final String secret;
    public final String tag;
    public final String packageName;

    public AppConfigInfo(Builder builder) {
        this.appKey = builder.appKey;
        this.channel = builder.channel;
        this.secret = builder.secret;
        this.tag = builder.tag;
        this.packageName = builder.packageName;
    }

    public static final class Builder {
        public final String appKey;
        public String channel;
        public String secret;
        public String tag;
        public String packageName;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so later setter calls
         * do not change one already built.
         */
        public AppConfigInfo build() {
            return new AppConfigInfo(this);
        }
    }
}
