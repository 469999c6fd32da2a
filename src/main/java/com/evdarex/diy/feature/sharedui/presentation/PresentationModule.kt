/*
 * Registers the shared UI view models, factories and singletons: factories build a new instance
 * per lookup, and singletons build one per container.
 */
package com.evdarex.diy.feature.sharedui.presentation

import adapters.SampleViewModel
import app.colors.SaveColorViewModel
import app.colors.SavedColorsViewModel
import app.colors.StateHolder
import app.colors.ValueHolder
import app.forminput.LocaleInputModels
import app.color.option.FilterInteractionLogger
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val presentationModule = module{
    factoryOf(::SampleViewModel)
    factory { LocaleInputModels }
    single { StateHolder() }
    viewModelOf(::SaveColorViewModel)
    viewModelOf(::SavedColorsViewModel)
    // The last constructor argument is resolved by the "Background" qualifier, the others by type
    // alone.
    single { FilterInteractionLogger(get(), get(), get(), get(named("Background"))) }

    factoryOf(::ValueHolder)
}
