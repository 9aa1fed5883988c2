/*
 * Mutable boolean box, with a static setter that writes the flag on the holder it is given.
 */
package app.cleaner;

/** Holds one flag. */
public class FlagHolder {
    public boolean flag;

    public static void setFlag(FlagHolder holder, boolean flag) {
        holder.flag = flag;
    }
}
