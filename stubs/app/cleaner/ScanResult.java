// Stand-in for the cloud virus-scan SDK: the verdict on one package (scanState 0 is clean).
package app.cleaner;

public class ScanResult {
    public final int code;
    public final String packageName;
    public final String virusName;
    public final String virusDescription;
    public final int scanState;
    public final String appName;
    public final String type;
    public final int riskLevel;
    public final String virusSuggest;

    public ScanResult(int code, String packageName, String virusName, String virusDescription, int scanState,
                      String appName, String type, int riskLevel, String virusSuggest) {
        this.code = code;
        this.packageName = packageName;
        this.virusName = virusName;
        this.virusDescription = virusDescription;
        this.scanState = scanState;
        this.appName = appName;
        this.type = type;
        this.riskLevel = riskLevel;
        this.virusSuggest = virusSuggest;
    }
}
