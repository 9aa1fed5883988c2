/*
 * Page listing big files: it hands its title, type and file list to the vertical file fragment and
 * leaves onPageReset empty.
 */
package app.cleaner;

import app.cleaner.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 大文件清理Fragment;
 */
public final class BigFileListPage extends VerticalSpaceFileFragment {

  public BigFileListPage(@NotNull String title, int mPosition, @NotNull List<? extends FileItem> spaceFileList, @NotNull SpaceFileTabActivity.SyncListener iSynchronousData) {
    // The list must be an ArrayList or this cast throws; the parameter checks can only run after
    // the super call returns.
    super(title, mPosition, (ArrayList) spaceFileList, iSynchronousData);
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(spaceFileList, "spaceFileList");
    Intrinsics.checkNotNullParameter(iSynchronousData, "iSynchronousData");
  }

  @Override
  public void onPageReset() {

  }
}
