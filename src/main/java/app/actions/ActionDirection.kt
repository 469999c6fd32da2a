package app.actions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** A navigation action by its id alone, with no arguments (the email change's step to verifying it). */
open class ActionDirection(actionId: Int) : NavDirections by ActionOnlyNavDirections(actionId)
