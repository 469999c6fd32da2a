// Bridge for the obfuscated name app.animation.m1_2: the hash-combining and text-building helpers that
// Kotlin's data classes compile their hashCode() and toString() to.
package app.animation;

public final class m1_2 {
    private m1_2() {
    }

    /** (hash + value's hash) * multiplier: one more field folded into a running hash. */
    public static int d(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** (hash + value's hash) * multiplier, for an Int field. */
    public static int B(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** prefix, first, middle, second, suffix: the start of a data class's text. */
    public static StringBuilder q(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first).append(middle).append(second).append(suffix);
        return builder;
    }

    /** Appends the last Int field and the closing text, and returns the whole text. */
    public static String n(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
