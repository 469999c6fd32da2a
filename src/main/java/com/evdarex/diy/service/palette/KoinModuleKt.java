package com.evdarex.diy.service.palette;

import aa0.a_2;

import com.evdarex.diy.service.palette.data.DataModuleKt;
import com.evdarex.diy.service.palette.domain.DomainModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    /**
     * Built once at class load. Here the data module comes before the domain module.
     */
    private static final List<a_2> servicePaletteModules = r_2.g(new a_2[]{DataModuleKt.getDataModule(), DomainModuleKt.getDomainModule()});

    public static final List<a_2> getServicePaletteModules() {
        return servicePaletteModules;
    }
}
