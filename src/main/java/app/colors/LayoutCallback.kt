/*
 * One-argument callback whose constructor argument order picks its mode. With the state first, it
 * forwards layout coordinates only while the option is enabled. With the callback first, it
 * converts the option to BasicColorDetails and passes that on.
 */
package app.colors

import androidx.compose.ui.layout.LayoutCoordinates

class LayoutCallback : (Any?) -> Unit {

    private var kind: Int = 0
    /**
     * Both constructors assign these lateinit fields, so invoke never sees them unset.
     */
    private lateinit var state: ColorOption
    private lateinit var callback: (Any?) -> Unit

    constructor(state: ColorOption, callback: (Any?) -> Unit) {
        this.kind = 0
        this.state = state
        this.callback = callback
    }

    constructor(callback: (Any?) -> Unit, state: ColorOption) {
        this.kind = 1
        this.callback = callback
        this.state = state
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                if (state.isEnabled()) {
                    callback(coordinates)
                }
            }
            else -> {
                val details: BasicColorDetails = toColorModelFromColor(state)
                callback(details)
            }
        }
    }
}
