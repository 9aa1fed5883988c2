/*
 * Opens the category file list when this tool entry is clicked. Both onJump overloads build the
 * same Bundle, with a fixed title text and category_type 8, tag it with the main_page/main_tools
 * source, and route to /space_file/category using the held view's context. onHide and onDismiss do
 * nothing.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class ArchiveCategoryClickAction implements ActionCallback {
    public final View view;

    @Override
    public void onJump(@Nullable2 String data) {
        Bundle bundle = new Bundle();
        bundle.putString("title_txt", "我的压缩包");
        bundle.putInt("category_type", 8);
        Context context = view.getContext();
        BaseActivity.putFromSource(bundle, "main_page", "main_tools");
        ActivityStarter.startActivity(context, bundle, "/space_file/category");
    }

    /**
     * The context argument is not used. The page is started from the held view's context, as in
     * the String overload.
     */
    @Override
    public void onJump(@Nullable2 Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("title_txt", "我的压缩包");
        bundle.putInt("category_type", 8);
        Context context2 = view.getContext();
        BaseActivity.putFromSource(bundle, "main_page", "main_tools");
        ActivityStarter.startActivity(context2, bundle, "/space_file/category");
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDismiss() {
    }

    public ArchiveCategoryClickAction(View view) {
        this.view = view;
    }
}
