package loading

import app.ui.util3.ProgressIndicatorState

/** The loading state while a request runs (the opposite of app.ui.util3.Idle). */
class Busy private constructor() : ProgressIndicatorState {
    companion object {
        @JvmField
        val INSTANCE = Busy()
    }
}
