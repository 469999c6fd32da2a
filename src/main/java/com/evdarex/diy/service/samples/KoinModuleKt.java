package com.evdarex.diy.service.samples;

import aa0.a_2;

import com.evdarex.diy.service.samples.data.DataModuleKt;
import com.evdarex.diy.service.samples.domain.DomainModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    /**
     * Built once at class load. The getter returns the same list each call.
     */
    private static final List<a_2> serviceSamplesModules = r_2.g(new a_2[]{DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    public static final List<a_2> getServiceSamplesModules() {
        return serviceSamplesModules;
    }
}
