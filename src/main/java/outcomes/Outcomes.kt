package outcomes

/** A failed step's outcome, as com.bumptech.glide.c_2.f makes it from what it threw. */
class FailureBox(@JvmField val exception: Throwable)

object Outcomes {
    /** What the step threw, or null when it succeeded. */
    @JvmStatic
    fun exceptionOrNull(outcome: Any?): Throwable? = (outcome as? FailureBox)?.exception
}
