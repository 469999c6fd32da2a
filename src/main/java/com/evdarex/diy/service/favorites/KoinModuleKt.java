/*
 * Collects the favorites service's Koin modules, domain first then data, into a list built once
 * when the class loads and shared by every getter call.
 */
package com.evdarex.diy.service.favorites;

import org.koin.core.module.Module;

import com.evdarex.diy.service.favorites.data.DataModuleKt;
import com.evdarex.diy.service.favorites.domain.DomainModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    private static final List<Module> serviceFavoritesModules = r_2.g(new Module[]{DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    public static final List<Module> getServiceFavoritesModules() {
        return serviceFavoritesModules;
    }
}
