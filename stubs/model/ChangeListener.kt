// Stand-in for a view model observer (renamed in app/serial2/MultiHolder.kt): told the previous and the
// current snapshot of what it watches.
package model

interface ChangeListener {
    fun onChanged(previous: Snapshot, current: Snapshot)
}

/** One moment's values of what a listener watches. */
class Snapshot(@JvmField val values: Map<String, Any?>)
