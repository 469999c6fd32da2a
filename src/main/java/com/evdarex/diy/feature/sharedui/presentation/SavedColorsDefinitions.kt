package com.evdarex.diy.feature.sharedui.presentation

import app.color.option.FilterInteractionLogger
import app.colors.StateHolder
import app.forminput.LocaleInputModels
import org.koin.core.qualifier.named
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import adapters.SampleViewModel

/**
 * The definitions of this package's presentation module that the saved colours' screen and the
 * checkout's forms (the input models) ask for, as that module has them (the input models as the
 * object they are). The module is not in the build yet (its save-colour, sample and
 * address-form view models wait for classes of other parts); these go when it loads.
 */
val savedColorsDefinitions = module {
    single { StateHolder() }
    single { FilterInteractionLogger(get(), get(), get(), get(named("Background"))) }
    factory { LocaleInputModels }
    // The sample choice, which the colour detail's sample button runs.
    factoryOf(::SampleViewModel)
}
