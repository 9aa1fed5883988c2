/*
 * Grid span lookup for a BoostAdapter. The full row, spanCount, goes to headers, footers,
 * positions past the data, null items and items whose span is zero or less. Every other item takes
 * its own span size.
 */
package app.cleaner;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BoostAdapter section;

    public final int spanCount;

    public HeaderSpanSizeLookup(BoostAdapter section, int spanCount) {
        super();
        this.section = section;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // Header and footer rows take the whole row
        if (BoostAdapter.isHeaderPosition(this.section, position) || BoostAdapter.isFooterPosition(this.section, position)) {
            return this.spanCount;
        }
        // For example, with 2 headers, position 5 maps to item 3.
        int adapterPos = position - this.section.getHeaderCount();
        if (adapterPos >= BoostAdapter.getItems(this.section).size()) {
            return this.spanCount;
        }
        BaseListAdapter item = this.section.getItem(adapterPos);
        if (item != null) {
            int itemSpan = item.getSpanSize();
            if (itemSpan <= 0) {
                return this.spanCount;
            }
            return itemSpan;
        }
        return this.spanCount;
    }
}
