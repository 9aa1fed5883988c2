/*
 * Deletes the chosen paths for WxCleanFileDetailFragment in the background and prunes checked
 * items from the list its adapter shows. For each path, doInBackground posts a pruning pass to the
 * main thread, then deletes the file through RubbishCatalog. onPostExecute makes the adapter
 * redraw.
 */
package app.cleaner;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.adapter.file.WxCleanFileDetailAdapter;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteFilesTask extends ImageLoader.Base<Object> {

    public final ArrayList<String> files;
    public final WxCleanFileDetailFragment fragment;

    @Override
    @Nullable
    public Object doInBackground() {
        for (final String filePath : files) {
            // 移除展示的所有的月份文件夹中选中的文件
            // The adapter reads this list, so it changes on the main thread, before onPostExecute.
            ImageLoader.getInstance().post(() -> {
                final Iterator<MultiItemEntity> dataSetIterator = WxCleanFileDetailFragment.getDataSet(fragment).iterator();
                while (dataSetIterator.hasNext()) {
                    final MultiItemEntity item = dataSetIterator.next();
                    if (item instanceof WxCleanGroupItem) {
                        final Iterator<MultiItemEntity> iterator = ((WxCleanGroupItem) item).getSubItems().iterator();
                        while (iterator.hasNext()) {
                            final MultiItemEntity temp = iterator.next();
                            if (temp instanceof FileItem2) {
                                final FileDetailModel data = ((FileItem2) temp).getData();
                                if (data.isChecked()) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // Only FileItem2 entries leave dataSet here; a group stays even once its last
                    // child is gone.
                    if (item instanceof FileItem2 && ((FileItem2) item).getData().isChecked()) {
                        dataSetIterator.remove();
                    }
                }
            });
            RubbishCatalog.delete(filePath);
        }
        return null;
    }

    @Override
    public void onPostExecute(@Nullable final Object o) {
        final WxCleanFileDetailAdapter adapter = WxCleanFileDetailFragment.getAdapter(fragment);
        if (adapter != null) {
            // Redraws from the pruned dataSet, the same list BuildFileListTask handed the adapter.
            adapter.notifyDataSetChanged();
        }
    }

    public DeleteFilesTask(final ArrayList<String> files, final WxCleanFileDetailFragment fragment) {
        super();
        this.files = files;
        this.fragment = fragment;
    }
}
