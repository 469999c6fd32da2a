package com.evdarex.diy.color.tools.presentation

import org.koin.dsl.module

/**
 * Koin module for the presentation layer; it declares no definitions.
 */
internal val presentationModule = module {
}
