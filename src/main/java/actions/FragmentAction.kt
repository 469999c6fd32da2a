package actions

/**
 * A screen fragment's action (app/completeprofile/ComposeScreenLambda.kt's dialog dismissals and the
 * account tab's resume): the first commit's app/images/ActionDispatcher.kt, whose kinds 4, 12, 21 and 25
 * are those actions.
 */
typealias FragmentAction = app.images.ActionDispatcher
