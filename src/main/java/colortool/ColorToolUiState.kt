package colortool

/** The colour tool's state, as the camera link (CoroutineLambda case 7) reads it. */
typealias ColorToolUiState = app.colordetail.ColorToolUiState
