/*
 * Provides an empty findcolor data module, since configureDataModule registers nothing on the new
 * ColorConfigBuilder.
 */
package com.evdarex.diy.feature.findcolor.data

import modules.ColorConfigBuilder

val dataModule =
    ColorConfigBuilder().also { module ->
        configureDataModule(module)
    }

private fun configureDataModule(module: ColorConfigBuilder) {
    // This module declares no bindings.
}
