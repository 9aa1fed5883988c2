package app.cleaner;

/**
 * A renderer of a result page, made by ResultPageFactory for a type code.
 */
public interface ResultRenderer {
}
