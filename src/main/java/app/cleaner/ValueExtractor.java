/*
 * Collects the value of every ValueItem in the stored collection into a new list, ignoring the
 * current item that is passed in.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ValueExtractor implements Extractor {
    public final Collection items;

    public ValueExtractor(Collection items) {
        this.items = items;
    }

    @Override
    public List extract(ValueItem current) throws Exception {

        // An empty collection yields the shared immutable empty list, not a new list.
        if (items.size() == 0) {
            return Collections.emptyList();
        }
        List result = new ArrayList();

        // Elements are cast unchecked; a non-ValueItem element fails with ClassCastException.
        for (ValueItem item : (Collection<ValueItem>) items) {
            result.add(item.getValue());
        }

        return result;
    }
}
