package h50;

/** Bridge for an obfuscated name: kotlin's string helpers (StringsKt). */
public final class z_2 {
    private z_2() {
    }

    /** H(text, prefix) is removePrefix: the text without the prefix when it starts with it. */
    public static String H(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }
}
