/*
 * Collects the payment service's Koin modules, domain then data, into a list built once at class
 * load and returned by the getter each time.
 */
package com.evdarex.diy.service.payment;

import org.koin.core.module.Module;

import com.evdarex.diy.service.payment.data.DataModuleKt;
import com.evdarex.diy.service.payment.domain.DomainModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    private static final List<Module> servicePaymentModules = r_2.g(new Module[]{DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    public static final List<Module> getServicePaymentModules() {
        return servicePaymentModules;
    }
}
