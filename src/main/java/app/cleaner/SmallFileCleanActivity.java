/*
 * Fills the SpaceFileTabActivity tabs through its hooks. The scan starts from reportPvDestroy,
 * FileScanner hands its groups to bindData, and createFragment makes one grid fragment per tab
 * with its position in the arguments.
 */
package app.cleaner;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 小图片清理页面: the pictures FileScanner finds (80 KB or less by default), in the age tabs of
 * SpaceFileTabActivity, as a grid.
 */
@Route(path = "/space_file/small")
public final class SmallFileCleanActivity extends SpaceFileTabActivity {

    @Override
    public String reportPvLeave() {
        return "小图片清理";
    }

    @Override
    public String getPageName() {
        return PageIds.SPACE_SMALL_FILE;
    }

    @Override
    public void reportPvShow() {
    }

    /** Scans from the main thread: FileScanner reports through a handler of the thread that made it. */
    @Override
    public void reportPvDestroy() {
        new FileScanner(groups -> bindData("小图片", 4, groups)).start();
    }

    @Override
    public SpaceFileBaseFragment createFragment(int position, String title, int type, List<? extends FileItem> data, SyncDispatcher listener) {
        // The data list is cast to a raw ArrayList for the fragment's constructor, so callers must
        // pass an ArrayList.
        GridSpaceFileFragment fragment = new GridSpaceFileFragment(title, type, (ArrayList) data, listener);
        Bundle arg = new Bundle();
        // The tab position travels to the fragment in its arguments under CM_POSITION.
        arg.putInt("CM_POSITION", position);
        fragment.setArguments(arg);
        return fragment;
    }
}
