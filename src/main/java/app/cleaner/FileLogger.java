/*
 * Sends each message to logcat, to a file, or both, chosen by the bits of targets, after dropping
 * anything below minLevel. File output is one timestamped line per call, written through the
 * shared writer under lock. Each IOException raises failureCount, and when it reaches
 * MAX_FAIL_COUNT the writer is closed and later file writes return 0 without writing. lock must be
 * non-null before a file write reaches its synchronized block.
 */
package app.cleaner;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {
    /**
     * Indexed by Android priority constants: VERBOSE 2 through ASSERT 7 map to V, D, I, W, E and
     * A, and indexes 0 and 1 hold empty strings.
     */
    private static final String[] PRIORITY_NAMES = new String[] {
            "", "", "V", "D", "I", "W", "E", "A"
    };

    /**
     * Bits of targets: 1 means logcat, 2 means the file, and 3 means both.
     */
    private static final int TARGET_LOGCAT = 0x0001;
    private static final int TARGET_FILE = 0x0002;

    private static final int MAX_FAIL_COUNT = 5;
    public String filePath;
    public int targets;
    public OutputStreamWriter writer;
    public int minLevel;
    public int failureCount;
    public Object lock;

    /**
     * Does nothing unless the file bit is set and filePath is non-empty. A failing close is
     * ignored, and writer becomes null either way. It is also called inside write's synchronized
     * block, which works because Java monitors are reentrant.
     */
    private void closeWriter() {
        if ((targets & TARGET_FILE) == 0) {
            return;
        }

        if (filePath == null || filePath.length() == 0) {
            return;
        }

        synchronized (lock) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
                writer = null;
            }
        }
    }

    /* Log.w */
    public int warn(String tag, String msg) {
        // With minLevel at Log.ERROR, warn returns 0 here and nothing reaches either target.
        if (Log.WARN < minLevel) {
            return 0;
        }

        int res = 0;
        if ((targets & TARGET_LOGCAT) > 0) {
            res = Log.w(tag, msg);
        }

        // With both targets set, the file result replaces the logcat one, so the return is write's
        // 0 or -1 and not the count from Log.w.
        if ((targets & TARGET_FILE) > 0) {
            res = write(Log.WARN, tag, msg);
        }

        return res;
    }

    /* Log.e */
    public int error(String tag, String msg) {
        if (Log.ERROR < minLevel) {
            return 0;
        }

        int res = 0;
        if ((targets & TARGET_LOGCAT) > 0) {
            res = Log.e(tag, msg);
        }

        if ((targets & TARGET_FILE) > 0) {
            res = write(Log.ERROR, tag, msg);
        }

        return res;
    }

    /* Log.i */
    public int info(String tag, String msg) {
        if (Log.INFO < minLevel) {
            return 0;
        }

        int res = 0;
        if ((targets & TARGET_LOGCAT) > 0) {
            res = Log.i(tag, msg);
        }

        if ((targets & TARGET_FILE) > 0) {
            res = write(Log.INFO, tag, msg);
        }

        return res;
    }

    /* Log.v */
    public int verbose(String tag, String msg) {
        if (Log.VERBOSE < minLevel) {
            return 0;
        }

        int res = 0;
        if ((targets & TARGET_LOGCAT) > 0) {
            res = Log.v(tag, msg);
        }

        if ((targets & TARGET_FILE) > 0) {
            res = write(Log.VERBOSE, tag, msg);
        }

        return res;
    }

    /* error throwable */
    public int logThrowable(String tag, Throwable tr) {
        // The level is checked before stackTraceOf, so a filtered throwable never has its trace
        // rendered.
        if (Log.ERROR < minLevel) {
            return 0;
        }

        return error(tag, stackTraceOf(tr));
    }

    /* get stack trace */
    public String stackTraceOf(Throwable tr) {
        if (tr == null) {
            return "";
        } else {
            final StringWriter result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            tr.printStackTrace(printWriter);

            return result.toString();
        }
    }

    private int write(int priority, String tag, String content) {
        if (priority < minLevel) return 0;

        if (failureCount >= MAX_FAIL_COUNT) return 0;

        if (writer == null) return 0;

        // The line is built outside the lock, as "[MM-dd HH:mm:ss.SSS]\tW/tag(pid):msg\n", so only
        // the write and the flush hold it.
        String now = new SimpleDateFormat("[MM-dd HH:mm:ss.SSS]").format(new Date());
        StringBuilder line = new StringBuilder(now);

        line.append("\t").append(PRIORITY_NAMES[priority]).append("/").append(tag);
        line.append("(").append(android.os.Process.myPid()).append(")");
        line.append(":").append(content).append("\n");

        synchronized (lock) {
            try {
                // writer is read again under the lock because closeWriter may have set it to null
                // after the earlier check.
                OutputStreamWriter w = writer;
                if (w != null) {
                    w.write(line.toString());
                    w.flush();
                }

                return 0;
            } catch (FileNotFoundException e) {
                // FileNotFoundException is an IOException, so both catches count a failure the
                // same way, and each failing call returns -1.
                ++failureCount;

                if (failureCount >= MAX_FAIL_COUNT) {
                    closeWriter();
                }
              return -1;

            } catch (IOException e) {
                ++failureCount;

                if (failureCount >= MAX_FAIL_COUNT) {
                    closeWriter();
                }
              return -1;
            } finally {
                // Repeats the threshold check; a second closeWriter finds writer null and does
                // nothing.
                if (failureCount >= MAX_FAIL_COUNT) {
                    closeWriter();
                }
            }
        }
    }
}
