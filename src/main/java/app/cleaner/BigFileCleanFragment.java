/*
 * Routed page for big-file cleaning, built on the space-file tab activity. It reports a fixed page
 * name and label. In reportPvDestroy it installs a DataCallback whose delivered list is bound as
 * the big-file tab with type 3, then calls that callback's request(). createFragment builds each
 * tab as a BigFileListPage that carries the tab position in its arguments bundle.
 */
package app.cleaner;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 大文件清理页面;
 */
@Route(path = "/space_file/big")
public final class BigFileCleanFragment extends SpaceFileTabActivity {
  @Nullable
  public DataCallback dataSource;

  @Override
  @NotNull
  public String reportPvLeave() {
    return "大文件清理";
  }

  @Override
  @NotNull
  public String getPageName() {
    return "space_big_file";
  }

  public final void setDataSource(@Nullable DataCallback dataSource) {
    this.dataSource = dataSource;
  }

  /**
   * Despite its name, returns the current data callback, which stays null until reportPvDestroy
   * installs one.
   */
  @Nullable
  public final DataCallback initTitleBar() {
    return this.dataSource;
  }

  @Override
  public void reportPvShow() {

  }

  public void reportPvHide() {

  }

  @Override
  public void reportPvDestroy() {
    // Each call replaces any earlier callback with a new one whose lambda forwards the delivered
    // list to loadBigFiles; request() is then called on the field read back, behind a null check.
    setDataSource(new DataCallback((it) -> {
      loadBigFiles(BigFileCleanFragment.this, it);
    }));
    DataCallback callback = dataSource;
    if (callback != null) {
      callback.request();
    }
  }

  public static final void loadBigFiles(BigFileCleanFragment fragment, List it) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // checkNotNull throws on a null list, so bindData always receives a list; the label and the
    // type 3 are fixed for this page.
    Intrinsics.checkNotNull(it);
    fragment.bindData("大文件", 3, it);
  }

  /**
   * 构造大文件清理Fragment;
   *
   * @param position             存入参数"CM_POSITION"的位置;
   * @param title                标题;
   * @param type                 文件类型;
   * @param localDate            包含的文件集合;
   * @param iSynchronousDataImpl 数据同步回调;
   */
  @Override
  @NotNull
  public SpaceFileBaseFragment createFragment(int position, @NotNull String title, int type, @NotNull List<? extends FileItem> localDate, @NotNull SpaceFileTabActivity.SyncDispatcher iSynchronousDataImpl) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(localDate, "localDate");
    Intrinsics.checkNotNullParameter(iSynchronousDataImpl, "iSynchronousDataImpl");
    // type goes to the page constructor's second argument, which BigFileListPage names mPosition;
    // position goes only into the bundle under CM_POSITION.
    BigFileListPage filesCleaner = new BigFileListPage(title, type, localDate, iSynchronousDataImpl);
    Bundle bundle = new Bundle();
    bundle.putInt("CM_POSITION", position);
    filesCleaner.setArguments(bundle);
    return filesCleaner;
  }
}
