// Stand-in for Glide's Key (the image library is not served here): a part of a cache key, which adds its bytes to
// the digest that names a cached image.
package app.cleaner;

import java.security.MessageDigest;

/** A part of an image's cache key. */
public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
