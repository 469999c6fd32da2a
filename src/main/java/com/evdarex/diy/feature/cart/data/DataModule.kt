/*
 * Koin module for the cart's data layer; it registers no definitions.
 */
package com.evdarex.diy.feature.cart.data

import org.koin.dsl.module

val dataModule = module { }
