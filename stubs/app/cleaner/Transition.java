// Stand-in for the image-loading library (Glide-shaped): how a loaded image is brought in. The
// stand-in loader sets images at once, with no transition.
package app.cleaner;

public interface Transition<R> {
}
