package app.coroutines3;

/** Bridge for an obfuscated name: Compose runtime's top-level functions; w(value) is mutableStateOf(value). */
public final class x_2 {
    private x_2() {
    }

    /** updateChangedFlags: the change flags a restarted group passes on to its content. */
    public static int E(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static <T> ComposeState<T> w(T value) {
        return new ComposeState<>(value);
    }

    /** Updater.set: applies the value to the node being built when inserting or when it changed. */
    public static <T, V> void B(androidx.compose.runtime.Composer composer, V value, kotlin.jvm.functions.Function2<T, V, kotlin.Unit> setter) {
        app.runtime.ComposerImplKt.applyNodeSetter(composer, value, setter);
    }

    /** LaunchedEffect(key, block): runs block while composed, again when key changes. */
    public static void f(androidx.compose.runtime.Composer composer, Object key, kotlin.jvm.functions.Function2 block) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
