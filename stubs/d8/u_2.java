// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): m(message, condition) checks a state
// (IllegalStateException with the message when the condition is false); n(closeable, cause) closes
// and adds a failure to close to the cause (kotlin's closeFinally).
package d8;

import java.io.Closeable;

public final class u_2 {
    private u_2() {
    }

    public static void m(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void n(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
