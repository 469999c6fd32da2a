package com.evdarex.diy.feature.home.domain

import org.koin.core.module.Module

/**
 * Initialized once, and the configure step leaves the builder empty.
 */
val domainModule =
    Module().also { module ->
        configureDomainModule(module)
    }

private fun configureDomainModule(module: Module) {
    // This module declares no bindings.
}
