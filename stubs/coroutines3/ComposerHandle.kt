// Bridge for an obfuscated name: Compose's Composer as the decompiled node updates drive it (served):
// record(value) remembers the value, apply(value, updater) runs the node's updater with it.
package coroutines3

import androidx.compose.runtime.Composer
import nodes.ComposeNodeUpdater

class ComposerHandle(val composer: Composer) {
    fun record(value: Int) = composer.updateRememberedValue(value)

    fun apply(value: Int, updater: ComposeNodeUpdater) = composer.apply(value, updater)
}
