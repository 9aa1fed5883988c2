/*
 * Pairs a type's order key with its checked size and sorts summaries by that key alone.
 */
package app.cleaner;

/**
 * Checked junk size of one type; summaries sort by typeOrder (cache, ad, residue, apk, memory,
 * other).
 */
public class CategorySummary implements Comparable<CategorySummary> {
    public int typeOrder;
    public long totalSize;

    @Override
    public int compareTo(CategorySummary other) {
        // Integer.compare avoids the overflow that a subtraction could hit.
        return Integer.compare(typeOrder, other.typeOrder);
    }
}
