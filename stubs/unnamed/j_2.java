package unnamed;

import java.util.List;

/** Bridge for an obfuscated name: hash steps Kotlin's data classes inline; h adds a packed colour, i a list. */
public final class j_2 {
    public static int h(int hash, int factor, long color) {
        return (hash + Long.hashCode(color)) * factor;
    }

    public static int i(int hash, int factor, List value) {
        return (hash + value.hashCode()) * factor;
    }

    private j_2() {
    }

    /** Sets a node's composite key hash as Compose's Updater.set does, with the composer passed by hand. */
    public static <T> void z(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2<T, Integer, kotlin.Unit> setter) {
        KeyHashes.update(hash, composer, value, setter);
    }
}
