// Bridge for an obfuscated androidx.core name: a receiver of a scroll's feedback (its progress, the
// limit it reached, its end), as app/util5/AppUtils.kt implements it.
package androidx.core.view

interface u_2 {
    fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int)

    fun onScrollLimit(deviceId: Int, source: Int, axis: Int, atStart: Boolean)

    fun onStop()
}
