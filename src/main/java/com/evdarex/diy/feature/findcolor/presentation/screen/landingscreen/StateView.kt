package com.evdarex.diy.feature.findcolor.presentation.screen.landingscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.colordetail.CoroutineTask
import findcolor.FindColorLandingState
import findcolor.FindColorLandingViewModel

/**
 * The landing's frame: the view model's state drawn by [content] in one scrolling column. Each time
 * the screen is shown its sections load again (CoroutineTask case 6, as the landing's start action launches it).
 */
@Composable
fun StateView(viewModel: FindColorLandingViewModel, content: @Composable (FindColorLandingState) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) { k50.c0.A(viewModel.viewModelScope, null, null, CoroutineTask(viewModel, null, 6), 3) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        content(state)
    }
}
