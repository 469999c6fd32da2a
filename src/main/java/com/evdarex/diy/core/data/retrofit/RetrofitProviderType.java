/*
 * Names the two Retrofit provider kinds, BASE_API and AEM_API, in that declaration order.
 */
package com.evdarex.diy.core.data.retrofit;

import g0.o_2;

import kotlin.enums.EnumEntries;

public enum RetrofitProviderType {
    BASE_API,
    AEM_API;

    /**
     * Built once from values() when the enum initialises, so getEntries returns the same object on
     * every call.
     */
    private static final EnumEntries<RetrofitProviderType> entries = o_2.g(values());

    public static EnumEntries<RetrofitProviderType> getEntries() {
        return entries;
    }
}
