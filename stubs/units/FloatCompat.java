// Bridge for a renamed library name: kotlin's float helpers as compiled code calls them (Intrinsics'
// float equality, and a float's string form).
package units;

public final class FloatCompat {
    private FloatCompat() {
    }

    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String format(float value) {
        return String.valueOf(value);
    }
}
