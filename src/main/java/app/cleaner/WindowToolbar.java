/*
 * Declares the window decor operations a toolbar must supply: visibility, title, icon and logo,
 * the action menu and its overflow popup, expanded action views, and saving and restoring view
 * state.
 */
package app.cleaner;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Menu;
import android.view.Window;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Window decor operations backed by a toolbar.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract interface WindowToolbar {

    abstract public void setVisibility(int vis);

    /**
     * Reads back the same sparse array that saveHierarchyState writes, so the two calls work as a
     * pair.
     */
    abstract public void restoreHierarchyState(SparseArray<Parcelable> toolbarStates);

    /**
     * The menu and its presenter callback are passed together in one call.
     */
    abstract public void setMenu(Menu menu, MenuPresenter.Callback cb);

    abstract public void saveHierarchyState(SparseArray<Parcelable> toolbarStates);

    abstract public boolean canShowOverflowMenu();

    abstract public boolean isOverflowMenuShowing();

    abstract public void hideOverflowMenu();

    abstract public boolean showOverflowMenu();

    abstract public boolean hasExpandedActionView();

    abstract public boolean hasIcon();

    abstract public boolean hasLogo();

    abstract public void collapseActionView();

    abstract public boolean isTitleTruncated();

    abstract public CharSequence getTitle();

    /**
     * This overload and the next take the icon either as a resource id or as a drawable.
     */
    abstract public void setIcon(int iconResId);

    abstract public void setIcon(Drawable icon);

    abstract public void setLogo(int resId);

    abstract public void setUiOptions(int functionUiOptions);

    abstract public void setWindowCallback(Window.Callback mCallback);

    abstract public void setWindowTitle(CharSequence title);
}
