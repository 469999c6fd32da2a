package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Bridge for a renamed library name: kotlin's EmptyList, the shared empty list. */
public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
