// Stand-in for the cloud virus-scan SDK: one package's scan request, and the verdict once it has one.
package app.cleaner;

public class ScanTask {
    public String packageName;
    public String versionName;
    public int scanFlag;
    public ScanResult result;

    public ScanTask(String packageName, String versionName, int scanFlag) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.scanFlag = scanFlag;
    }
}
