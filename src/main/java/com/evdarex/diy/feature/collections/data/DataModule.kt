package com.evdarex.diy.feature.collections.data

import org.koin.dsl.module

/**
 * Holds no definitions, so loading it adds nothing to the graph.
 */
val dataModule = module {
}
