package prompt

import kotlinx.coroutines.flow.MutableStateFlow

/** Why a screen asks the user to sign in. */
enum class PromptReason {
    COLOR_TOOL,
}

/** The sign-in prompt shows, for [reason]. */
data class VisiblePrompt(val reason: PromptReason)

/** A screen's sign-in prompt: [promptState] holds the prompt that shows, null for none. */
class SignInPrompt {
    val promptState = MutableStateFlow<VisiblePrompt?>(null)
}
