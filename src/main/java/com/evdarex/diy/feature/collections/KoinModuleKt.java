/*
 * Builds the collections feature's Koin module list from only two modules, presentation and data,
 * with no domain module. Kotlin's listOf wraps the array once at class load, and the getter
 * returns that one list.
 */
package com.evdarex.diy.feature.collections;

import org.koin.core.module.Module;

import com.evdarex.diy.feature.collections.data.DataModuleKt;
import com.evdarex.diy.feature.collections.presentation.PresentationModuleKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class KoinModuleKt {
    private static final List<Module> featureCollectionsModules = CollectionsKt.listOf(new Module[]{PresentationModuleKt.getPresentationModule(), DataModuleKt.getDataModule()});

    public static final List<Module> getFeatureCollectionsModules() {
        return featureCollectionsModules;
    }
}
