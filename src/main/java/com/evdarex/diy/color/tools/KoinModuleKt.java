package com.evdarex.diy.color.tools;

import modules.ColorConfigBuilder;

import com.evdarex.diy.color.tools.data.DataModuleKt;
import com.evdarex.diy.color.tools.domain.DomainModuleKt;
import com.evdarex.diy.color.tools.presentation.PresentationModuleKt;

import java.util.List;

import collections.ArrayLists;

/**
 * Collects this package's presentation, domain and data modules into one list, built once at class
 * load.
 */
public final class KoinModuleKt {
    private static final List<ColorConfigBuilder> colorToolsModules = ArrayLists.listOf(new ColorConfigBuilder[]{PresentationModuleKt.getPresentationModule(), DomainModuleKt.getDomainModule(), DataModuleKt.getDataModule()});

    /**
     * Every call returns the same list instance.
     */
    public static final List<ColorConfigBuilder> getColorToolsModules() {
        return colorToolsModules;
    }
}
