// Bridge for the obfuscated name app.animation.m1_2: the hash-combining helpers that Kotlin's data
// classes compile their hashCode() to.
package app.animation;

public final class m1_2 {
    private m1_2() {
    }

    /** (hash + value's hash) * multiplier: one more field folded into a running hash. */
    public static int d(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
