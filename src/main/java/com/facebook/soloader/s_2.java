/*
 * Final HashSet subclass, created empty or from a collection's elements, with static constant u0
 * fixed at zero.
 */
package com.facebook.soloader;

import java.util.Collection;
import java.util.HashSet;

public final class s_2 extends HashSet {

    public static final int u0;

    static {
        u0 = 0;
    }

    public s_2() {
    }

    public s_2(final Collection collection) {
        super(collection);
    }
}
