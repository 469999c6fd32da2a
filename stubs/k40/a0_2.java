// Bridge for the obfuscated name k40.a0_2: kotlin.collections' list and iterable helpers (CollectionsKt).
package k40;

import java.util.List;

public final class a0_2 {
    private a0_2() {
    }

    /** first(): the first element; throws NoSuchElementException when the list is empty. */
    public static <T> T L(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** getOrNull(index): the element at index, or null past the list's end. */
    public static <T> T O(int index, List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
