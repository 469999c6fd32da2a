package com.evdarex.diy.feature.home.data

import org.koin.core.module.Module

/**
 * Initialized once, and the configure step leaves the builder empty.
 */
val dataModule =
    Module().also { module ->
        configureDataModule(module)
    }

private fun configureDataModule(module: Module) {
    // This module declares no bindings.
}
