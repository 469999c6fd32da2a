/*
 * Exposes the palette service's Koin setup as a one-element list holding only the data module,
 * built once at class load.
 */
package com.evdarex.diy.service.palette;

import org.koin.core.module.Module;

import com.evdarex.diy.service.palette.data.DataModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    private static final List<Module> servicePaletteModules = r_2.g(new Module[]{DataModuleKt.getDataModule()});

    public static final List<Module> getServicePaletteModules() {
        return servicePaletteModules;
    }
}
