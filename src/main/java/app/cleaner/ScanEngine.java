/*
 * Declares scan operations that fill a result list and a string-keyed task map from three kinds of
 * input: response streams, package names, or batches of scan items with a fast flag. It also
 * declares saving finished tasks singly or in bulk.
 */
package app.cleaner;

import java.util.List;
import java.util.Map;

public interface ScanEngine {

    public void cloudScan(final ScanContext context, List<ResponseStream> streams,
                          List<ScanTask> result,
                          Map<String, ScanTask> taskMap);

    public void lookup(final ScanContext context, List<String> packages, List<ScanTask> result,
                           Map<String, ScanTask> taskMap);

    void cloudScanBatch(final ScanContext context, List<ScanItem3> items, List<ScanTask> result,
                        Map<String, ScanTask> taskMap,boolean isFast) throws Exception;


    void saveAll(List<ScanTask> result) throws Exception;

    void save(ScanTask task);


}
