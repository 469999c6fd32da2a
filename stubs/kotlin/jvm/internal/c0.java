package kotlin.jvm.internal;

/** Bridge for an obfuscated name: kotlin's Ref.ObjectRef (a captured local); u0 is its element. */
public final class c0 {
    public Object u0;
}
