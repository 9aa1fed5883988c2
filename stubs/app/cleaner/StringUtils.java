// Stand-in for a utility library's StringUtils: the emptiness check (that of StringUtils2) and the empty text.
package app.cleaner;

public class StringUtils extends StringUtils2 {
    public static final String EMPTY = "";
}
