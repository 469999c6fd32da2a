package com.evdarex.diy.feature.dashboard.domain

import app.cards.CardRepository
import app.cards.ColorStateHolder
import org.koin.dsl.module

val domainModule = module {
    factory { CardRepository(get(), get()) }
    // single, unlike the factories here: every requester in the Koin application receives the same
    // ColorStateHolder instance.
    single { ColorStateHolder() }
}
