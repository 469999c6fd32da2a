package com.evdarex.diy.feature.home.domain

import modules.ColorConfigBuilder

/**
 * Initialized once, and the configure step leaves the builder empty.
 */
val domainModule =
    ColorConfigBuilder().also { module ->
        configureDomainModule(module)
    }

private fun configureDomainModule(module: ColorConfigBuilder) {
    // This module declares no bindings.
}
