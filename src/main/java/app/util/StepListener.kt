package app.util

/** Told of each step of a load as it is reached. */
interface StepListener {
    fun onLoadStep(step: Int)
}
