/*
 * View holder that keeps its root view and caches child views by id. A lookup goes back to the
 * item view only while the cached result is missing or null.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder implements Binder2 {

    @NotNull
    public final View rootView;
    @NotNull
    public SparseArray<View> viewCache;

    public BaseViewHolder2(@NotNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.rootView = view;
        this.viewCache = new SparseArray<View>();
    }

    @Nullable
    @Override
    public View getView() {
        return rootView;
    }

    @NotNull
    public final View getRootView() {
        return this.rootView;
    }

    /**
     * On a cache miss, including a stored null, calls findViewById on itemView and stores the
     * result. The cast to T is unchecked, so a wrong type argument fails only where the caller
     * uses the view.
     */
    @Nullable
    public final <T extends View> T findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View findViewById = itemView.findViewById(id);
            viewCache.put(id, findViewById);
            view = findViewById;
        }
        // The instanceof test is false only for null, so this returns either null or the cached
        // view cast to T.
        return !(view instanceof View) ? null : (T) view;
    }

}
