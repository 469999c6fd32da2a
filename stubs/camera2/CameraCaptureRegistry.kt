// Bridge for an obfuscated name: CameraCaptureRegistry stands for Firebase's ComponentContainer as a
// component factory receives it (the container that holds the component's dependencies). Airship's
// remote-data refresh (app.accountdeletion.StateUpdateCoroutine case 0) also emits its sources'
// results to resultFlow. As the store of an Airship layout form (app.colordetail.StateUpdateCoroutine
// cases 6-15) it keeps each input's enabled flag by the input's id.
package camera2

import com.google.firebase.components.ComponentContainer
import kotlinx.coroutines.flow.MutableSharedFlow

open class CameraCaptureRegistry @JvmOverloads constructor(@JvmField val container: ComponentContainer? = null) {
    val resultFlow = MutableSharedFlow<Pair<Any?, Any?>>()

    private val enabledInputs = HashMap<String, Boolean>()

    fun setEnabled(id: String, enabled: Boolean) {
        enabledInputs[id] = enabled
    }
}
