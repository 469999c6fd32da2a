package k40;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Bridge for an obfuscated name: kotlin's CollectionsKt; g(...) is listOf(...), d(...) arrayListOf(...). */
public final class r_2 {
    private r_2() {
    }

    @SafeVarargs
    public static <T> List<T> g(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> d(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
