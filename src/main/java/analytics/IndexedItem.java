/*
 * Pairs an item with an int position, both fixed at construction.
 */
package analytics;

public final class IndexedItem {
    public final int index;
    public final i10.s_2 item;

    public IndexedItem(i10.s_2 item, int i) {
        this.index = i;
        this.item = item;
    }
}
