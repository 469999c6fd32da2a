package app.compose.internal;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Bridge: LazyListScope's item and items with their content as compiled composable lambdas
 * (Function3 / Function4 taking the composer), as the hand-expanded cart list hands them.
 */
final class LazyCalls {
    private LazyCalls() {
    }

    /** A compiled composable lambda kept under its key; one that is Compose's own already stays as it is. */
    static Object composableLambda(int key, boolean tracked, Object block) {
        if (block instanceof androidx.compose.runtime.internal.ComposableLambda) {
            return block;
        }
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @SuppressWarnings("unchecked")
    static void item(LazyListScope scope, Object content) {
        scope.item(null, null, (Function3<LazyItemScope, Composer, Integer, Unit>) content);
    }

    @SuppressWarnings("unchecked")
    static void item(LazyListScope scope, Object key, Object content) {
        scope.item(key, null, (Function3<LazyItemScope, Composer, Integer, Unit>) content);
    }

    @SuppressWarnings("unchecked")
    static void stickyHeader(LazyListScope scope, Object content) {
        scope.stickyHeader(null, null, (Function4<LazyItemScope, Integer, Composer, Integer, Unit>) content);
    }

    @SuppressWarnings("unchecked")
    static void items(LazyListScope scope, int count, Function1 key, Function1 type, Object content) {
        scope.items(count, (Function1<Integer, Object>) key, (Function1<Integer, Object>) type,
                (Function4<LazyItemScope, Integer, Composer, Integer, Unit>) content);
    }
}
