// Stand-in for a library's prompt gate that no file names and that is not to be had here
// (app/dispatch4/DispatchLambda.kt case 18): it decides what the prompt on top becomes.
package app.prompts

class Prompt

class PromptState

fun interface Gatekeeper {
    fun evaluate(top: PromptState, prompt: Prompt): PromptState
}
