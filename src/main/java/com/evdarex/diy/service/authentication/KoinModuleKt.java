/*
 * Gives the authentication service's Koin modules, taken once at class load from r_2.g over only
 * the domain and data modules; no presentation module is included.
 */
package com.evdarex.diy.service.authentication;

import org.koin.core.module.Module;

import com.evdarex.diy.service.authentication.data.DataModuleKt;
import com.evdarex.diy.service.authentication.domain.DomainModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    private static final List<Module> serviceAuthenticationModules = r_2.g(DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule());

    public static final List<Module> getServiceAuthenticationModules() {
        return serviceAuthenticationModules;
    }
}
