package com.evdarex.diy.feature.recommendations.presentation

import camera.CarouselViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import photo.navigation.CameraScreenViewModel
import app.norvatra.ColorToolsViewModel
import app.norvatra.SyncViewModel
import app.norvatra.VisualizerViewModel

val presentationModule = module {

    viewModel { CameraScreenViewModel() }

    viewModel { CarouselViewModel(get()) }

    viewModel { VisualizerViewModel() }

    viewModel { SyncViewModel(get()) }

    // Unlike the viewModel entries above, factory makes Koin build a new ColorToolsViewModel on
    // every lookup.
    factory { ColorToolsViewModel(get()) }
}
