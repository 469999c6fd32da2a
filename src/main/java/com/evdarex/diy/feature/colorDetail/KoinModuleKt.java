/*
 * Lists the color detail feature's presentation, domain and data Koin modules through Kotlin's
 * listOf, which gives a fixed-size view over the array. The list is created once when the class
 * loads and is shared by every caller of getFeatureColorDetailModules.
 */
package com.evdarex.diy.feature.colorDetail;

import org.koin.core.module.Module;

import com.evdarex.diy.feature.colorDetail.data.DataModuleKt;
import com.evdarex.diy.feature.colorDetail.domain.DomainModuleKt;
import com.evdarex.diy.feature.colorDetail.presentation.PresentationModuleKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class KoinModuleKt {
    private static final List<Module> featureColorDetailModules = CollectionsKt.listOf(new Module[]{PresentationModuleKt.getPresentationModule(), DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    public static final List<Module> getFeatureColorDetailModules() {
        return featureColorDetailModules;
    }
}
