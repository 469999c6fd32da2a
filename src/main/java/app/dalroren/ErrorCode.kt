package app.dalroren

/** What went wrong in the visualizer bridge (BridgeError.code); the codes its collectors tell apart. */
enum class ErrorCode {
    NetworkError,
    APIError,
    UnknownError,
    ExteriorDisabledError,
    JumpstartError,
}
