// Bridge for a renamed library name: a WorkManager network constraint's listener (the real library's type).
package app.colors

import androidx.work.impl.constraints.ConstraintsState

typealias NetworkStateListener = (ConstraintsState) -> Unit
