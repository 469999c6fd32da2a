// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): g(closeable, cause) closes and adds a
// failure to close to the cause (kotlin's AutoCloseable.closeFinally).
package ke;

public final class i_2 {
    private i_2() {
    }

    public static void g(AutoCloseable closeable, Throwable cause) {
        kotlin.jdk7.AutoCloseableKt.closeFinally(closeable, cause);
    }
}
