package com.evdarex.diy.analytics;

import modules.ColorConfigBuilder;

import com.evdarex.diy.analytics.data.DataModuleKt;
import com.evdarex.diy.analytics.domain.DomainModuleKt;

import java.util.List;

import collections.ArrayLists;

/**
 * Collects this package's domain and data modules into one list, built once when the class loads.
 */
public final class KoinModuleKt {
    private static final List<ColorConfigBuilder> analyticsModules = ArrayLists.listOf(new ColorConfigBuilder[]{DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    /**
     * Every call returns the same list instance.
     */
    public static final List<ColorConfigBuilder> getAnalyticsModules() {
        return analyticsModules;
    }
}
