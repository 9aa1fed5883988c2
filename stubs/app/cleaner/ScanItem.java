// Stand-in for the cloud virus-scan SDK: a verdict as handed to the result listeners.
package app.cleaner;

public class ScanItem {
    public ScanResult scanInfo;
    public String appName;
    public String virusDescription;
    public String virusSuggest;

    public void setScanInfo(ScanResult scanInfo) {
        this.scanInfo = scanInfo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVirusDescription(String virusDescription) {
        this.virusDescription = virusDescription;
    }

    public void setVirusSuggest(String virusSuggest) {
        this.virusSuggest = virusSuggest;
    }
}
