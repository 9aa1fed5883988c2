/*
 * Opens the file category screen for category type 20, routing to /space_file/category with a
 * title and a main_page/main_tools source tag.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class DownloadCategoryTool implements ActionCallback {

    public final View view;

    public DownloadCategoryTool(View view) {
        this.view = view;
    }

    /**
     * The argument is ignored; the screen is launched from the context of the view given at
     * construction.
     */
    @Override
    public void openCategory(@Nullable2 String data) {
        Bundle bundle = new Bundle();
        bundle.putString("title_txt", "\u6211\u7684\u4e0b\u8f7d");
        bundle.putInt("category_type", 20);
        Context context = view.getContext();
        BaseActivity.putFromSource(bundle, "main_page", "main_tools");
        ActivityStarter.startActivity(context, bundle, "/space_file/category");
    }

    /**
     * Builds the same bundle as the String overload and also ignores its parameter.
     */
    @Override
    public void openCategory(@Nullable2 Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("title_txt", "\u6211\u7684\u4e0b\u8f7d");
        bundle.putInt("category_type", 20);
        Context viewContext = view.getContext();
        BaseActivity.putFromSource(bundle, "main_page", "main_tools");
        ActivityStarter.startActivity(viewContext, bundle, "/space_file/category");
    }

    /**
     * Both lifecycle callbacks are empty, since the tool holds no state to start or release.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
