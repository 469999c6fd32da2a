package com.evdarex.diy.feature.collections;

import modules.ColorConfigBuilder;

import com.evdarex.diy.feature.collections.data.DataModuleKt;
import com.evdarex.diy.feature.collections.domain.DomainModuleKt;
import com.evdarex.diy.feature.collections.presentation.PresentationModuleKt;

import java.util.List;

import collections.ArrayLists;

/**
 * Collects this package's presentation, domain and data modules into one list, built once at class
 * load.
 */
public final class KoinModuleKt {
    private static final List<ColorConfigBuilder> featureCollectionsModules = ArrayLists.listOf(new ColorConfigBuilder[]{PresentationModuleKt.getPresentationModule(), DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    /**
     * Every call returns the same list instance.
     */
    public static final List<ColorConfigBuilder> getFeatureCollectionsModules() {
        return featureCollectionsModules;
    }
}
