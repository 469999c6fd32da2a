package com.evdarex.diy.feature.home.data

import modules.ColorConfigBuilder

/**
 * Initialized once, and the configure step leaves the builder empty.
 */
val dataModule =
    ColorConfigBuilder().also { module ->
        configureDataModule(module)
    }

private fun configureDataModule(module: ColorConfigBuilder) {
    // This module declares no bindings.
}
