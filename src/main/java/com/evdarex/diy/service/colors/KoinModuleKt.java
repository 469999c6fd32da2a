package com.evdarex.diy.service.colors;

import aa0.a_2;

import colorsync.ColorSyncModule;

import com.evdarex.diy.service.colors.data.DataModuleKt;
import com.evdarex.diy.service.colors.domain.DomainModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    /**
     * Built once when the class loads. The order is data, domain, then the sync module.
     */
    private static final List<a_2> serviceColorsModules = r_2.g(new a_2[]{DataModuleKt.getDataModule(), DomainModuleKt.getDomainModule(), ColorSyncModule.module});

    public static final List<a_2> getServiceColorsModules() {
        return serviceColorsModules;
    }
}
