/*
 * Holds an immutable cache setup assembled through its nested builder: an optional primary cache
 * provider, at most one fallback provider and a debug flag. The fallback is either a file provider
 * for a directory or a wrapper around a caller-supplied provider, and both are constructed with
 * the builder itself. build copies the builder's current fields, so providers left unset stay
 * null.
 */
package app.cleaner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public class CacheConfig {

    @Nullable
    public final CacheProvider cacheProvider;

    @Nullable
    public final FallbackProvider fallbackProvider;

    public final boolean debug;

    private CacheConfig(@Nullable CacheProvider cacheProvider, @Nullable FallbackProvider fallbackProvider, boolean debug) {
        this.cacheProvider = cacheProvider;
        this.fallbackProvider = fallbackProvider;
        this.debug = debug;
    }

    public static final class Builder {
        @Nullable
        public CacheProvider cacheProvider;

        @Nullable
        public FallbackProvider fallbackProvider;

        public boolean debug = false;

        public Builder() {
        }

        /**
         * 缓存配置.
         */
        @NonNull
        public Builder setCacheProvider(@NonNull CacheProvider cacheProvider) {
            // Unlike the fallback setters, this may be called repeatedly, and the last provider
            // set wins.
            this.cacheProvider = cacheProvider;
            return this;
        }

        /**
         * 本地文件缓存配置.
         */
        @NonNull
        public Builder setCacheDir(@NonNull File cacheDir) {
            // This guard is shared with setFallbackProvider: whichever of the two runs second
            // throws, so each builder gets a single fallback source.
            if (fallbackProvider != null) {
                throw new IllegalStateException("There is already a cache provider!");
            }
            fallbackProvider = new FileCacheProvider(this, cacheDir);
            return this;
        }

        @NonNull
        public Builder setFallbackProvider(@NonNull FallbackProvider provider) {
            if (fallbackProvider != null) {
                throw new IllegalStateException("There is already a cache provider!");
            }
            fallbackProvider = new FallbackCacheProvider(this, provider);
            return this;
        }

        @NonNull
        public Builder setDebug(boolean value) {
            debug = value;
            return this;
        }

        @NonNull
        public CacheConfig build() {
            // Nothing is validated here, so a config with neither provider is allowed.
            return new CacheConfig(cacheProvider, fallbackProvider, debug);
        }
    }
}
