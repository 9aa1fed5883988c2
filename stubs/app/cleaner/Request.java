// Stand-in for the image-loading library (Glide-shaped): a running image request, as its target
// keeps it.
package app.cleaner;

public interface Request {
}
