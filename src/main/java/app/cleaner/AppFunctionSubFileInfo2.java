package app.cleaner;

/**
 * A file an app's function keeps, as an app scan reports it (ScanCountListener.onFunctionFilesAdded).
 */
public class AppFunctionSubFileInfo2 {
}
