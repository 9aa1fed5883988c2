/*
 * Opens the empty-file page on click. Both onJump overloads ignore their argument and start
 * /space_file/empty through the held view's context, with a bundle built from the
 * main_page/main_tools source. onHide and onDismiss do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.view.View;

public final class SpaceFileEmptyClickAction implements ActionCallback {
    public final View view;

    @Override
    public void onJump(@Nullable2 String data) {
        ActivityStarter.startActivity(view.getContext(), BaseActivity.buildFromSourceBundle("main_page", "main_tools"), "/space_file/empty");
    }

    @Override
    public void onJump(@Nullable2 Context context) {
        ActivityStarter.startActivity(view.getContext(), BaseActivity.buildFromSourceBundle("main_page", "main_tools"), "/space_file/empty");
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDismiss() {
    }

    public SpaceFileEmptyClickAction(View view) {
        this.view = view;
    }
}
