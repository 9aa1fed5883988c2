/*
 * Intent extra key and values for how a page was opened; BaseActivity reads ARGS_OPEN_TYPE with a
 * default of 0.
 */
package app.cleaner;

public interface OpenTypeKeys {

    int OPEN_TYPE_DEFAULT = 0;
    int OPEN_TYPE_FROM_NOTIFY = 1;

    String ARGS_OPEN_TYPE = "args_open_type_i";
}
