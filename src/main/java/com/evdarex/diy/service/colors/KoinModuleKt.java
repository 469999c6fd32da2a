/*
 * Collects the colors service's Koin modules, the data, domain and ColorSync modules in that
 * order, into one list built once at class load and returned on every call.
 */
package com.evdarex.diy.service.colors;

import org.koin.core.module.Module;

import colorsync.ColorSyncModule;

import com.evdarex.diy.service.colors.data.DataModuleKt;
import com.evdarex.diy.service.colors.domain.DomainModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    private static final List<Module> serviceColorsModules = r_2.g(new Module[]{DataModuleKt.getDataModule(), DomainModuleKt.getDomainModule(), ColorSyncModule.module});

    public static final List<Module> getServiceColorsModules() {
        return serviceColorsModules;
    }
}
