/*
 * Gathers the account manager's presentation, domain and data Koin modules into one list, which
 * callers read through a single getter.
 */
package com.evdarex.diy.account.manager;

import com.evdarex.diy.account.manager.data.DataModuleKt;
import com.evdarex.diy.account.manager.domain.DomainModuleKt;
import com.evdarex.diy.account.manager.presentation.PresentationModuleKt;

import java.util.List;

import org.koin.core.module.Module;

import k40.r_2;

public final class KoinModuleKt {
    /**
     * Built once when the class initialises, with modules in presentation, domain, data order;
     * every getter call returns this same list reference.
     */
    private static final List<Module> accountManagerModules = r_2.g(PresentationModuleKt.getPresentationModule(), DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule());

    public static final List<Module> getAccountManagerModules() {
        return accountManagerModules;
    }
}
