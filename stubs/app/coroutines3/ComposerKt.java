package app.coroutines3;

/** Bridge for an obfuscated name: Compose runtime's top-level functions. */
public final class ComposerKt {
    private ComposerKt() {
    }

    /** mutableStateOf(value). */
    public static <T> ComposeState<T> mutableStateOf(T value) {
        return new ComposeState<>(value);
    }
}
