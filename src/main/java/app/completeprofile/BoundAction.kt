package app.completeprofile

/**
 * The account screens' actions (ComposeScreenLambda) as the `() -> Unit` they take: the merged
 * BranchedLambda's cases 0 (the verify-email step opens the email app), 16 (the notification
 * settings read the permission again as they resume) and 20 (the edit-profile form is saved).
 */
class BoundAction(kind: Int, first: Any?, second: Any?) : () -> Unit {
    private val action = BranchedLambda(kind, first, second)

    override fun invoke() {
        action()
    }
}
