// Stand-in for Glide's grouped bitmap-pool bucket (GroupedLinkedMap.LinkedEntry, package-private in
// Glide) under the renamed name app/holder2/ObjectHolder.kt links: a key, its values, and the two links
// of the circular bucket list.
package pool;

import java.util.ArrayList;

public final class LinkedEntry {
    public final Object key;
    public ArrayList<Object> values;
    public LinkedEntry next = this;
    public LinkedEntry prev = this;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
