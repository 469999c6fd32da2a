/*
 * Defines an empty Koin module that registers no definitions.
 */
package com.evdarex.diy.feature.consult.domain

import org.koin.dsl.module

val domainModule = module {
}
