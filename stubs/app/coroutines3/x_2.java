package app.coroutines3;

/** Bridge for an obfuscated name: Compose runtime's top-level functions; w(value) is mutableStateOf(value). */
public final class x_2 {
    private x_2() {
    }

    public static <T> ComposeState<T> w(T value) {
        return new ComposeState<>(value);
    }
}
