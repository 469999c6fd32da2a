package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/** Bridge: Compose runtime composables called with the composer passed by hand, as their compiled form takes it (ComposeRuntime). */
final class RuntimeCalls {
    private RuntimeCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void launchedEffect(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
