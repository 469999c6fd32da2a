/*
 * Registers two view models with Koin, each built by constructor reference with its parameters
 * resolved from the container.
 */
package com.evdarex.diy.feature.savedColors.presentation

import app.favorites.ui.FavoritesViewModel
import app.favorites.ui.SavedColorsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val presentationModule = module{
    viewModelOf(::FavoritesViewModel)
    viewModelOf(::SavedColorsViewModel)
}
