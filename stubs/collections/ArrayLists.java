package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Bridge for a renamed library name: kotlin's CollectionsKt; listOf(array) is listOf(vararg). */
public final class ArrayLists {
    private ArrayLists() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
