package com.evdarex.diy.account.manager.data

import org.koin.dsl.module

/**
 * Koin module with no definitions; loading it registers nothing.
 */
val dataModule = module {
    // No data layer definitions.
}
