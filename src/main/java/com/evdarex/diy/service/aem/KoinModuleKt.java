/*
 * Exposes the AEM service's Koin modules, fixed once at class load from r_2.g over the
 * presentation, domain and data modules in that order.
 */
package com.evdarex.diy.service.aem;

import org.koin.core.module.Module;

import com.evdarex.diy.service.aem.data.DataModuleKt;
import com.evdarex.diy.service.aem.domain.DomainModuleKt;
import com.evdarex.diy.service.aem.presentation.PresentationModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    private static final List<Module> serviceAemModules = r_2.g(PresentationModuleKt.getPresentationModule(), DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule());

    /**
     * Returns the same stored field on each call.
     */
    public static final List<Module> getServiceAemModules() {
        return serviceAemModules;
    }
}
