/*
 * Supplies the network cache directory as a fixed subfolder of the given context's cache
 * directory.
 */
package app.cleaner;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

public class NetworkCacheDir implements CacheDirProvider {
    public final Context context;

    public NetworkCacheDir(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public File getDirectory() {
        // A new File object is built on each call; the directory itself is not created here.
        return new File(context.getCacheDir(), "lottie_network_cache");
    }
}
