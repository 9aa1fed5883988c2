// Stand-in for the image-loading library (Glide-shaped): where a loaded image came from.
package app.cleaner;

public enum CacheStrategy {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
