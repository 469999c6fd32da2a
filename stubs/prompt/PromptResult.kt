// Stand-in for the Airship SDK's permission prompt results (renamed): confirmed, dismissed or ignored.
package prompt

sealed interface PromptResult

object PromptConfirmed : PromptResult

object PromptDismissed : PromptResult

object PromptIgnored : PromptResult
