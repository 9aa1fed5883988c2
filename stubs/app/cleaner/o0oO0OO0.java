// Stand-in for Glide's DiskCacheStrategy constants under their short names: which data a disk cache would keep.
// The stand-in loader keeps no disk cache, so a load only records its strategy.
package app.cleaner;

/** What a disk cache keeps. */
public final class o0oO0OO0 {
    public static final o0oO0OO0 O000000o = new o0oO0OO0("ALL");

    public static final o0oO0OO0 O00000Oo = new o0oO0OO0("NONE");

    public static final o0oO0OO0 O00000o = new o0oO0OO0("DATA");

    public static final o0oO0OO0 O00000oO = new o0oO0OO0("RESOURCE");

    public final String name;

    private o0oO0OO0(String name) {
        this.name = name;
    }
}
