package com.evdarex.diy.service.payment;

import aa0.a_2;

import com.evdarex.diy.service.payment.data.DataModuleKt;
import com.evdarex.diy.service.payment.domain.DomainModuleKt;
import com.evdarex.diy.service.payment.presentation.PresentationModuleKt;

import java.util.List;

import k40.r_2;

public final class KoinModuleKt {
    /**
     * Built once at class load, in the order domain, data, then presentation.
     */
    private static final List<a_2> servicePaymentModules = r_2.g(new a_2[]{DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule(), PresentationModuleKt.getPresentationModule()});

    public static final List<a_2> getServicePaymentModules() {
        return servicePaymentModules;
    }
}
