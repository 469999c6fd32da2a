package actions

/**
 * The screens' fragment actions that app/completeprofile/ComposeScreenLambda.kt names FragmentAction(kind, fragment):
 * the first commit's app/images/ActionDispatcher.kt, whose cases 4, 12, 21 and 25 are those actions (the email
 * step's social sign-in error closed, the change-password error closed, the account tab's resume, the
 * edit-profile error closed).
 */
typealias FragmentAction = app.images.ActionDispatcher
