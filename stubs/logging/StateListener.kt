// Stand-in for an Airship layout internal (not served here; app/adapters/MultiTypeAdapter.kt): told
// each new layout state.
package logging

import app.form.StateResolver

interface StateListener {
    fun onStateChanged(state: StateResolver)
}
