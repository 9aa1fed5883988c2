/*
 * Opens the big-file page on click. Both onJump overloads start /space_file/big with a Bundle that
 * carries only the main_page/main_tools source, using the held view's context. onHide and
 * onDismiss do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class SpaceFileBigClickAction implements ActionCallback {
    public final View view;

    @Override
    public void onJump(@Nullable2 String data) {
        // Unlike the category actions, no title or category type is added here; only the source
        // tags go into the bundle.
        Bundle bundle = new Bundle();
        Context context = view.getContext();
        BaseActivity.putFromSource(bundle, "main_page", "main_tools");
        ActivityStarter.startActivity(context, bundle, "/space_file/big");
    }

    @Override
    public void onJump(@Nullable2 Context context) {
        Bundle bundle = new Bundle();
        Context context2 = view.getContext();
        BaseActivity.putFromSource(bundle, "main_page", "main_tools");
        ActivityStarter.startActivity(context2, bundle, "/space_file/big");
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDismiss() {
    }

    public SpaceFileBigClickAction(View view) {
        this.view = view;
    }
}
