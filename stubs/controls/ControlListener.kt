// Stand-in for a media controls view callback (renamed in app/serial2/MultiHolder.kt): told whether the
// controls are shown and enabled.
package controls

interface ControlListener {
    fun setShown(visible: Boolean)
    fun setEnabled(enabled: Boolean)
}
