/*
 * Deletes each given path through RubbishCatalog in the background, then in onPostExecute asks
 * BaseImageFragment to load its data again, so its list matches what is left on disk.
 */
package app.cleaner;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class DeleteVideoFilesTask extends ImageLoader.Base<Object> {

    public final ArrayList<String> files;
    public final BaseImageFragment fragment;

    @Override
    @Nullable
    public Object doInBackground() {
        for (final String filePath : files) {
            RubbishCatalog.delete(filePath);
        }
        return null;
    }

    @Override
    public void onPostExecute(@Nullable final Object o) {
        BaseImageFragment.access$loadData(fragment);
    }

    public DeleteVideoFilesTask(final ArrayList<String> files, final BaseImageFragment fragment) {
        super();
        this.files = files;
        this.fragment = fragment;
    }
}
