package app.coroutines3;

/** Bridge for an obfuscated name: Compose runtime's top-level functions. */
public final class ComposerKt {
    private ComposerKt() {
    }

    /** mutableStateOf(value). */
    public static <T> ComposeState<T> mutableStateOf(T value) {
        return new ComposeState<>(value);
    }

    /** collectAsState(flow) with the composer passed by hand. */
    public static <T> androidx.compose.runtime.State<T> collectAsState(kotlinx.coroutines.flow.StateFlow<T> flow, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** collectAsStateWithLifecycle(flow, initialValue) with its lifecycle and state at their defaults (bits of defaults). */
    public static <T> androidx.compose.runtime.State<T> collectAsStateWithLifecycle(kotlinx.coroutines.flow.Flow<T> flow, T initialValue, Object lifecycleOwner, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return RuntimeNamesKt.collectWithLifecycle(flow, initialValue, composer);
    }

    /** Updater.set: applies the value to the node being built when inserting or when it changed. */
    public static <T, V> void setNodeValue(androidx.compose.runtime.Composer composer, V value, kotlin.jvm.functions.Function2<T, V, kotlin.Unit> setter) {
        app.runtime.ComposerImplKt.applyNodeSetter(composer, value, setter);
    }

    /** The same Updater.set, under the name app/colordetail/ComposeContentLambda3.kt uses. */
    public static <T, V> void set(androidx.compose.runtime.Composer composer, V value, kotlin.jvm.functions.Function2<T, V, kotlin.Unit> setter) {
        setNodeValue(composer, value, setter);
    }

    /** updateChangedFlags: the change flags a restarted composable passes on. */
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** LaunchedEffect(key) { block } with the composer passed by hand. */
    public static void launchedEffect(androidx.compose.runtime.Composer composer, Object key, kotlin.jvm.functions.Function2<Object, Object, Object> block) {
        app.coroutines3.RuntimeNamesKt.launchedEffect(composer, key, block);
    }
}
