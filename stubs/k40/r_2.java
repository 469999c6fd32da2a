// Bridge for the obfuscated name k40.r_2: kotlin.collections' list builders (CollectionsKt).
package k40;

import java.util.List;

public final class r_2 {
    private r_2() {
    }

    /** listOf(vararg items) */
    @SafeVarargs
    public static <T> List<T> g(T... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
