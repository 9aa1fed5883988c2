// Stand-in for Lottie's NetworkCache: the files of fetched animations, one per key, in the provider's folder.
package app.cleaner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Keeps fetched animations on disk. */
public class LottieFetcher {
    public final CacheDirProvider provider;

    public LottieFetcher(CacheDirProvider provider) {
        this.provider = provider;
    }

    public File fileFor(String key) {
        return new File(provider.getDirectory(), "lottie_cache_" + key.replaceAll("\\W+", "") + ".json");
    }

    /**
     * Lottie writes a temporary file, renamed once complete; this stub writes the final file
     * directly.
     */
    public void save(File file, InputStream stream) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
