package app.colorupdate

/**
 * The QA dashboard's feature-flag section (FeatureFlagViewModel): each flag key with its stored
 * value, the snackbar and its message, the sign-in flow's default version, and whether the remote
 * flags are still being fetched.
 */
data class SettingsUiState(
    val flags: Map<String, Boolean>,
    val shouldShowSnackBar: Boolean,
    val snackbarMessage: String,
    val defaultAuthVersion: String,
    val isLoading: Boolean,
) {
    companion object {
        /**
         * The copy the Java view model writes: a field whose bit (1, 2, 4, 8, 16 in field order) is
         * set in keep is taken from state, the others from the arguments.
         */
        @JvmStatic
        fun copy(
            state: SettingsUiState,
            flags: Map<String, Boolean>?,
            shouldShowSnackBar: Boolean,
            snackbarMessage: String?,
            defaultAuthVersion: String?,
            isLoading: Boolean,
            keep: Int,
        ): SettingsUiState = SettingsUiState(
            if (keep and 1 != 0) state.flags else flags!!,
            if (keep and 2 != 0) state.shouldShowSnackBar else shouldShowSnackBar,
            if (keep and 4 != 0) state.snackbarMessage else snackbarMessage!!,
            if (keep and 8 != 0) state.defaultAuthVersion else defaultAuthVersion!!,
            if (keep and 16 != 0) state.isLoading else isLoading,
        )
    }
}
