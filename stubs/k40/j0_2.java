// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): kotlin's MapsKt; a(size) is the
// capacity a hash map needs for that many entries.
package k40;

public final class j0_2 {
    private j0_2() {
    }

    public static int a(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
