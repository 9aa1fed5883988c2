/*
 * Two-step callback whose implementer receives each progress value, then the final list of
 * ScanItem2.
 */
package app.cleaner;

import java.util.List;

/**
 * Cool-down progress: the current value while cooling, then the list of apps handled.
 */
public interface ProgressListener {

    void onProgress(int progress);

    void onFinished(List<ScanItem2> list);
}
