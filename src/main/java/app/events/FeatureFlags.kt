package app.events

/**
 * The app's switches that screens turn off as the user goes (the saved colours' and the home tab's sign-in
 * prompts, until each is dismissed), by key. They last as long as the app runs.
 */
class FeatureFlags {
    val values: MutableMap<String, Any?> = mutableMapOf(
        "saved_colors_inline_prompt_is_active" to true,
        "home_tab_auth_prompt_is_active" to true,
    )
}
