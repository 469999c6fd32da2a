/*
 * Registers one CardEntryApi singleton, obtained by passing its class to n0_2's b.
 */
package com.evdarex.diy.service.payment.data

import ia0.n0_2
import org.koin.dsl.module
import paymentapi.CardEntryApi

val dataModule = module {
    single {
        get<n0_2>().b(CardEntryApi::class.java)
    }
}
