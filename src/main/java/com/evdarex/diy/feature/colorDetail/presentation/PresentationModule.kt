package com.evdarex.diy.feature.colorDetail.presentation

import colordetail.ColorDetailViewModel
import org.koin.dsl.module
import samples.SampleCartRepository

val presentationModule = module {
    // With no type argument, this is registered under ColorDetailViewModel itself.
    factory {
        ColorDetailViewModel(get(), SampleCartRepository(get()), get())
    }
}
