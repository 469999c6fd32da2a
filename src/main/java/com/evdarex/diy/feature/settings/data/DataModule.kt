/*
 * Declares an empty Koin module for the settings data layer.
 */
package com.evdarex.diy.feature.settings.data

import org.koin.dsl.module

val dataModule = module{ }
