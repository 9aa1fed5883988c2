/*
 * Immutable holder of the statistics app key, channel and secret. The Builder requires the app
 * key, leaves channel and secret null unless they are set, and build copies its current values.
 */
package app.cleaner;

/**
 * Keys of the statistics service, made by its Builder.
 */
public final class StatsConfig {
    public final String appKey;
    public final String channel;
    public final String secret;

    /**
     * Copied at build time, so later changes to the Builder don't affect this config.
     */
    public StatsConfig(Builder builder) {
        this.appKey = builder.appKey;
        this.channel = builder.channel;
        this.secret = builder.secret;
    }

    public static final class Builder {
        public final String appKey;
        public String channel;
        public String secret;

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

        public StatsConfig build() {
            return new StatsConfig(this);
        }
    }
}
