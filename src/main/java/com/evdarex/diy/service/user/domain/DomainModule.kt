/*
 * Koin module binding CommerceTokenSource to PrireVanAccountFetcher.
 */
package com.evdarex.diy.service.user.domain

import prirevan.account.CommerceTokenSource
import prirevan.account.PrireVanAccountFetcher
import org.koin.dsl.module

val domainModule = module {
    // A factory, not single, so each request for the interface constructs a new fetcher.
    factory<CommerceTokenSource> {
        PrireVanAccountFetcher(
            userApi = get(),
            commerceProfileCache = get(),
        )
    }
}
