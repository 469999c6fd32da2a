/*
 * Puts the find color feature's presentation, domain and data Koin modules into one list, in that
 * order, when the class first loads. getFeatureFindColorModules returns that same list instance to
 * every caller.
 */
package com.evdarex.diy.feature.findcolor;

import org.koin.core.module.Module;

import com.evdarex.diy.feature.findcolor.data.DataModuleKt;
import com.evdarex.diy.feature.findcolor.domain.DomainModuleKt;
import com.evdarex.diy.feature.findcolor.presentation.PresentationModuleKt;

import java.util.List;

import collections.ArrayLists;

public final class KoinModuleKt {
    private static final List<Module> featureFindColorModules = ArrayLists.listOf(new Module[]{PresentationModuleKt.getPresentationModule(), DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    public static final List<Module> getFeatureFindColorModules() {
        return featureFindColorModules;
    }
}
