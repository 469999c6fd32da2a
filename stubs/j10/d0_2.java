package j10;

/**
 * Bridge for an obfuscated name: the steps Kotlin's data classes inline into hashCode and
 * toString; c(hash, 31, value) adds a value's hash, r and x append pieces to a builder.
 */
public final class d0_2 {
    public static int c(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static StringBuilder r(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder(a);
        return builder.append(b).append(c).append(d).append(e);
    }

    public static void x(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static void y(StringBuilder builder, boolean a, String b, boolean c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** t(message): the IllegalStateException that Kotlin's checkNotNull throws with that message. */
    public static IllegalStateException t(String message) {
        return new IllegalStateException(message);
    }

    private d0_2() {
    }
}
