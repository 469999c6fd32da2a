// Bridge for the obfuscated name h50.x_2: kotlin.text's string helpers (StringsKt).
package h50;

public final class x_2 {
    private x_2() {
    }

    /** repeat(count) */
    public static String o(int count, String text) {
        return kotlin.text.StringsKt.repeat(text, count);
    }

    /** replace(oldValue, newValue, ignoreCase) */
    public static String p(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean r(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
