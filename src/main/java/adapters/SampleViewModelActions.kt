package adapters

import androidx.lifecycle.viewModelScope
import app.colorupdate.StartupCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The sample sheet's tap (ColorSampleComposables.kt's onAction): picks the sample, or unpicks it. */
fun SampleViewModel.onAction(action: SampleAction) = uiState.update { state ->
    state.copy(samples = state.samples.map { if (it == action) it.copy(isSelected = !it.isSelected) else it })
}

/** The sheet's Add to cart: the picked samples go to the cart (StartupCoroutine case 3, as BranchedLambda 28 launches it). */
fun SampleViewModel.addToCart() {
    viewModelScope.launch(block = StartupCoroutine(this, null, 3))
}
