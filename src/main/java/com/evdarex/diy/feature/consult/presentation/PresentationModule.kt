/*
 * Registers the consult view model as a Koin factory, so each injection builds a new one.
 */
package com.evdarex.diy.feature.consult.presentation

import consult.ConsultViewModel
import org.koin.dsl.module

val presentationModule = module {
    factory {
        ConsultViewModel(get(), get(), get())
    }
}
