package app.colorupdate

/**
 * A forced-error toggle's state (ToggleStateHandler): whether the catalogue's error is forced, and
 * the error's description shown beside the toggle.
 */
data class ForceErrorState(@JvmField val isOverriding: Boolean, @JvmField val description: String) {
    companion object {
        /** The state with only isOverriding changed, as the toggle's compare-and-set writes it. */
        @JvmStatic
        fun copy(state: ForceErrorState, isOverriding: Boolean): ForceErrorState = state.copy(isOverriding = isOverriding)
    }
}
