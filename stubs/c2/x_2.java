package c2;

/** Bridge for an obfuscated name: Compose runtime's top-level functions; w(value) is mutableStateOf(value). */
public final class x_2 {
    private x_2() {
    }

    public static <T> app.coroutines3.j1_2<T> w(T value) {
        return new app.coroutines3.j1_2<>(value);
    }

    /** snapshotFlow(block): the block's value each time the snapshot state it reads changes. */
    public static <T> kotlinx.coroutines.flow.Flow<T> C(kotlin.jvm.functions.Function0<? extends T> block) {
        return androidx.compose.runtime.SnapshotStateKt.snapshotFlow(block);
    }

    /** collectAsState(flow) with the composer passed by hand (its coroutine context at its default). */
    public static <T> androidx.compose.runtime.State<T> n(kotlinx.coroutines.flow.StateFlow<T> flow, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** Updater.set: applies the value to the node being built when inserting or when it changed. */
    public static <T, V> void B(androidx.compose.runtime.Composer composer, V value, kotlin.jvm.functions.Function2<T, V, kotlin.Unit> setter) {
        app.runtime.ComposerImplKt.applyNodeSetter(composer, value, setter);
    }

    /** LaunchedEffect(key, block) with the composer passed by hand: runs block while key stays the same. */
    public static void f(androidx.compose.runtime.Composer composer, Object key, kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** updateChangedFlags: the change flags a restarted composable passes on. */
    public static int E(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
