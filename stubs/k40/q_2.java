package k40;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Bridge for an obfuscated name: kotlin's CollectionsKt; c(x) is listOf(x). */
public final class q_2 {
    private q_2() {
    }

    public static <T> List<T> c(T element) {
        return CollectionsKt.listOf(element);
    }

    /** createListBuilder(): a list to add to, handed on by a. */
    public static <T> List<T> b() {
        return new java.util.ArrayList<>();
    }

    /** build(list): the list built. */
    public static <T> List<T> a(List<T> list) {
        return list;
    }
}
