// Stand-in for Glide's DiskCacheStrategy constants under their short names: which data a disk cache would keep.
// The stand-in loader keeps no disk cache, so a load only records its strategy.
package app.cleaner;

/** What a disk cache keeps. */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy O000000o = new DiskCacheStrategy("ALL");

    public static final DiskCacheStrategy O00000Oo = new DiskCacheStrategy("NONE");

    public static final DiskCacheStrategy O00000o = new DiskCacheStrategy("DATA");

    public static final DiskCacheStrategy O00000oO = new DiskCacheStrategy("RESOURCE");

    public final String name;

    private DiskCacheStrategy(String name) {
        this.name = name;
    }
}
