package app.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scene.SyncSamplesLambda
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import samples.FileCacheStore
import samples.MediaCache

/**
 * The host activity's own state, kept across its re-creations. loadingState turns true when the
 * activity is created again while this model lives on (a re-creation, such as after an app-locale
 * change) and the host clears it once it has handled that. refreshOnResume and syncOnResume mark
 * the host as in front; pauseHandler marks it as left. syncOnResume also fetches the samples
 * catalogue (Samples.db) while none is stored: otherwise only a change of the device's locale (the
 * locale receiver) fills it, and a first start has none, so a colour would offer no sample.
 */
class HomeViewModel : ViewModel() {
    val loadingState = kotlinx.coroutines.flow.MutableStateFlow<Any?>(false)
    val resumed = kotlinx.coroutines.flow.MutableStateFlow(false)
    val pauseHandler = PauseHandler()

    private var created = false

    fun loadOnCreate() {
        if (created) loadingState.value = true
        created = true
    }

    fun refreshOnResume() {
        resumed.value = true
    }

    fun syncOnResume() {
        resumed.value = true
        val koin = GlobalContext.getOrNull() ?: return
        viewModelScope.launch {
            val stored = koin.getOrNull<FileCacheStore>()?.getCachedLocales() ?: return@launch
            if (!stored) SyncSamplesLambda(null, null).syncSamples(koin.get<MediaCache>())
        }
    }

    inner class PauseHandler {
        fun onPause() {
            resumed.value = false
        }
    }
}
