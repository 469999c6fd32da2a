package k40;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Bridge for an obfuscated name: kotlin's EmptyList; u0 is the empty list. */
public final class c0 {
    public static final List u0 = CollectionsKt.emptyList();

    private c0() {
    }
}
