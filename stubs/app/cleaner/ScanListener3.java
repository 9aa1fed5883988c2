// Stand-in for the cloud virus-scan SDK: the cache dispatcher's listener (the dispatcher calls none of it).
package app.cleaner;

public interface ScanListener3 {
}
