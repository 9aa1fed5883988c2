/*
 * Single-method interface for an object that gives out the view it is bound to.
 */
package app.cleaner;

import android.view.View;

/**
 * A holder that hands out the view it binds.
 */
public interface Binder2 {

    View getView();
}
