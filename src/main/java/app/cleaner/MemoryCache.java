/*
 * In-memory cache layer; it adds nothing to CacheBackend's put and get.
 */
package app.cleaner;

public interface MemoryCache extends CacheBackend {
}
