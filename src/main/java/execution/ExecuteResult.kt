package execution

/** What a run gave back; the flow adapter passes on its text (SuspendMapper case 15). */
data class ExecuteResult(val text: String?)
