// Stand-in for a view state sink (renamed in app/serial2/MultiHolder.kt): handed each new state to show.
package requests

import state.ViewState

interface RequestSink {
    fun setState(state: ViewState)
}
