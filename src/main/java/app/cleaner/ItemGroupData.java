/*
 * Groups module configs under a title and summary string resource.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.List;

public class ItemGroupData {
    public int titleRes;
    public int summaryRes;
    public List<ModuleConfig> items = new ArrayList<>();

}
