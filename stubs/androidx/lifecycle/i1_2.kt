// Bridge for an obfuscated name: androidx.lifecycle's ViewModelKt (d = a view model's viewModelScope).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object i1_2 {
    @JvmStatic
    fun d(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
