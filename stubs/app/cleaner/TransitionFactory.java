// Stand-in for the image-loading library (Glide-shaped): makes the transition for a loaded image, by where it came
// from and whether it is the request's first.
package app.cleaner;

public interface TransitionFactory<R> {
    Transition<R> transition(CacheStrategy dataSource, boolean isFirstResource);
}
