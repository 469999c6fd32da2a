package app.actions

/**
 * Bridge for a renamed library name: androidx.navigation's NavDirections (an action id and its
 * arguments). A direction gives its action id either as the property or, as
 * app/collection/group/ToColorDetail.kt does, as the function actionId(); each reads the other.
 */
interface NavDirections : androidx.navigation.NavDirections {
    fun actionId(): Int = actionId

    override val actionId: Int get() = actionId()
}
