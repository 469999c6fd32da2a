package com.raltevo.android.tools.utilities;

import semantics.ScopedWorker;

public final class MaskingFlags {
    /**
     * One shared instance is created at class load, and the getter always returns it.
     */
    private static final ScopedWorker maskingFlags = new ScopedWorker("GlaMaskingFlags");

    public static final ScopedWorker getMaskingFlags() {
        return MaskingFlags.maskingFlags;
    }
}
