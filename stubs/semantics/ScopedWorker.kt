// Bridge for semantics.ScopedWorker, a name in no artifact: a Compose semantics property key, under
// its name (the key is androidx.compose.ui.semantics.SemanticsPropertyKey).
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

class ScopedWorker(name: String) {
    @JvmField val key = SemanticsPropertyKey<Any?>(name)
}
