// Stand-in for the cloud virus-scan SDK: one package of a batch sent to the cloud.
package app.cleaner;

public class ScanItem3 {
    public final String packageName;
    public final String versionName;

    public ScanItem3(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }
}
