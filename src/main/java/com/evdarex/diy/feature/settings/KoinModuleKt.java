/*
 * Exposes the settings feature's Koin modules, taken once at class load from r_2.g over the
 * presentation, domain and data modules in that order.
 */
package com.evdarex.diy.feature.settings;

import org.koin.core.module.Module;

import com.evdarex.diy.feature.settings.data.DataModuleKt;
import com.evdarex.diy.feature.settings.domain.DomainModuleKt;
import com.evdarex.diy.feature.settings.presentation.PresentationModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    private static final List<Module> featureSettingsModules = r_2.g(PresentationModuleKt.getPresentationModule(), DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule());

    /**
     * Returns the stored field as is, so every caller shares one object.
     */
    public static final List<Module> getFeatureSettingsModules() {
        return featureSettingsModules;
    }
}
