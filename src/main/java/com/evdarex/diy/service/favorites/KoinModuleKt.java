package com.evdarex.diy.service.favorites;

import aa0.a_2;

import com.evdarex.diy.service.favorites.data.DataModuleKt;
import com.evdarex.diy.service.favorites.domain.DomainModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    /**
     * Built once at class load. The domain module comes before the data module.
     */
    private static final List<a_2> serviceFavoritesModules = r_2.g(new a_2[]{DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    public static final List<a_2> getServiceFavoritesModules() {
        return serviceFavoritesModules;
    }
}
