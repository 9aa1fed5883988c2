/*
 * A BaseViewHolder2 that also exposes the view it was built with as itemRoot.
 */
package app.cleaner;

import android.view.View;

public final class DirectViewHolder extends BaseViewHolder2 {

    public final View itemRoot;

    public DirectViewHolder(View itemRoot) {
        super(itemRoot);
        this.itemRoot = itemRoot;
    }
}
