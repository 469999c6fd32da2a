/*
 * Gathers the analytics domain and data Koin modules into one list, built once when the class
 * loads. getAnalyticsModules hands back that same list object on every call.
 */
package com.evdarex.diy.analytics;

import org.koin.core.module.Module;

import com.evdarex.diy.analytics.data.DataModuleKt;
import com.evdarex.diy.analytics.domain.DomainModuleKt;

import java.util.List;

import collections.ArrayLists;

public final class KoinModuleKt {
    private static final List<Module> analyticsModules = ArrayLists.listOf(new Module[]{DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    public static final List<Module> getAnalyticsModules() {
        return analyticsModules;
    }
}
