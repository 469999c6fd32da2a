package kotlin.jvm.internal;

/** Bridge for an obfuscated name: kotlin's Intrinsics; b(a, b) is areEqual. */
public final class l_2 {
    public static boolean b(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    private l_2() {
    }
}
