/*
 * Collects the image service's Koin modules, domain then data, into a list built once at class
 * load and returned by the getter each time.
 */
package com.evdarex.diy.service.image;

import org.koin.core.module.Module;

import com.evdarex.diy.service.image.data.DataModuleKt;
import com.evdarex.diy.service.image.domain.DomainModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    private static final List<Module> serviceImageModules = r_2.g(new Module[]{DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    public static final List<Module> getServiceImageModules() {
        return serviceImageModules;
    }
}
