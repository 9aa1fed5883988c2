package app.cleaner;

import java.io.File;

/**
 *  File 回调
 */
public interface FileCallback {

    /**
     * Accept file
     *
     * @param file a local file
     */
    void accept(File file);
}
