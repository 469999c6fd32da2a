package app.coroutines3

/**
 * Bridge for renamed names: Compose runtime's Composer, which the hand-expanded dispatcher
 * (adapters/ComposeLambdaDispatcher.kt) is handed, and the marker of a remembered slot never
 * written (Composer.Empty).
 */
typealias Composer = androidx.compose.runtime.Composer

object ComposerEmpty {
    @JvmField
    val VALUE: Any = androidx.compose.runtime.Composer.Empty

    /** The same marker, as app/colordetail/ScreenLambda2.kt reads it. */
    @JvmField
    val value: Any = androidx.compose.runtime.Composer.Empty
}
