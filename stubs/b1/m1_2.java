package b1;

/**
 * Bridge for an obfuscated name: steps Kotlin's data classes inline into hashCode and toString;
 * d(hash, 31, flag) adds a flag's hash, p appends the last pieces and returns the text.
 */
public final class m1_2 {
    public static int d(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static String p(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    private m1_2() {
    }
}
