/*
 * Mutable pair of a total size and an item count, with plain accessors and no validation.
 */
package app.cleaner;

public class SizeCount {
    public long size;
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
