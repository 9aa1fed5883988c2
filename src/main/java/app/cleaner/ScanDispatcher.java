/*
 * Forwards scan events from a ScanListener2 source to callbacks held by an AnalyticsHelper.
 * Found-item, message, progress and status events go to the helper's ScanCallback2 listeners. The
 * final result goes to its ResultCallback list after conversion to ScanItem objects. Each event
 * fetches the callback list from the helper at the time it fires.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScanDispatcher implements ScanListener2 {
    public final AnalyticsHelper holder;

    public ScanDispatcher(AnalyticsHelper scanHelper) {
        this.holder = scanHelper;
    }

    /**
     * Builds one ScanItem per result, in list order. Each copies the app name, virus description
     * and suggestion, and keeps the raw result through setScanInfo. An empty input gives an empty
     * list.
     */
    private ArrayList<ScanItem> toItems(List<ScanResult> list) {
        ArrayList<ScanItem> arrayList = new ArrayList<>();
        for (ScanResult scanResult : list) {
            ScanItem scanItem = new ScanItem();
            scanItem.setScanInfo(scanResult);
            scanItem.setAppName(scanResult.appName);
            scanItem.setVirusDescription(scanResult.virusDescription);
            scanItem.setVirusSuggest(scanResult.virusSuggest);
            arrayList.add(scanItem);
        }
        return arrayList;
    }

    @Override // app.cleaner.ScanListener2
    public void onItemFound(int i, ScanResult scanResult) {
        Iterator<ScanCallback2> it = AnalyticsHelper.getListeners(this.holder).iterator();
        while (it.hasNext()) {
            it.next().onItemFound(i, scanResult);
        }
    }

    @Override // app.cleaner.ScanListener2
    public void onMessage(String str) {
        Iterator<ScanCallback2> it = AnalyticsHelper.getListeners(this.holder).iterator();
        while (it.hasNext()) {
            it.next().onMessage(str);
        }
    }

    @Override // app.cleaner.ScanListener2
    public void onProgress(int i) {
        Iterator<ScanCallback2> it = AnalyticsHelper.getListeners(this.holder).iterator();
        while (it.hasNext()) {
            it.next().onProgress(i);
        }
    }

    @Override // app.cleaner.ScanListener2
    public void onResult(List<ScanResult> list) {
        // toItems runs inside the loop, so each ResultCallback gets its own newly built list.
        Iterator<ResultCallback> it = AnalyticsHelper.getResultCallbacks(this.holder).iterator();
        while (it.hasNext()) {
            it.next().onResult(toItems(list));
        }
    }

    @Override // app.cleaner.ScanListener2
    public void onStatus(int i) {
        Iterator<ScanCallback2> it = AnalyticsHelper.getListeners(this.holder).iterator();
        while (it.hasNext()) {
            it.next().onStatus(i);
        }
    }
}
