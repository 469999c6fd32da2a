package loading

import kotlinx.coroutines.flow.MutableStateFlow

/** What a screen tells its loading overlay. */
sealed interface LoadingEvent

object ShowLoading : LoadingEvent

object HideLoading : LoadingEvent

/** The loading overlay's state: shown from ShowLoading until HideLoading. */
class LoadingIndicator {
    val isLoading = MutableStateFlow(false)

    fun post(event: LoadingEvent) {
        isLoading.value = event == ShowLoading
    }
}
