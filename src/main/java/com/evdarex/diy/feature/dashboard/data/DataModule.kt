/*
 * Defines an empty Koin module that registers no definitions.
 */
package com.evdarex.diy.feature.dashboard.data

import org.koin.dsl.module

val dataModule = module {
}
