/*
 * Supplies the recommendations feature's Koin modules: a static field set once at class load from
 * r_2.g over the presentation, domain and data modules in that order, and a getter returning it.
 */
package com.evdarex.diy.feature.recommendations;

import org.koin.core.module.Module;

import com.evdarex.diy.feature.recommendations.data.DataModuleKt;
import com.evdarex.diy.feature.recommendations.domain.DomainModuleKt;
import com.evdarex.diy.feature.recommendations.presentation.PresentationModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    private static final List<Module> featureRecommendationsModules = r_2.g(PresentationModuleKt.getPresentationModule(), DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule());

    public static final List<Module> getFeatureRecommendationsModules() {
        return featureRecommendationsModules;
    }
}
