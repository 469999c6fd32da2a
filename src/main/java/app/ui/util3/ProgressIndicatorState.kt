package app.ui.util3

/** Whether a screen shows its progress indicator: Idle while it waits, Initial otherwise. */
interface ProgressIndicatorState
