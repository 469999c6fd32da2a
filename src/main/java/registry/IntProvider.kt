package registry

/**
 * A number handed out later, as adapters/ComposeLambdaDispatcher.kt remembers it (case 17: the
 * onboarding pager's page count); kind names the place.
 */
class IntProvider(private val value: Int, @Suppress("unused") private val kind: Int) : () -> Int {
    override fun invoke(): Int = value
}
