/*
 * One-argument function that ignores its argument and does nothing for either kind. The two shared
 * instances differ only in kind.
 */
package app.functions

internal class UnitLambda(val kind: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        @JvmField
        val IGNORE_ARG: UnitLambda = UnitLambda(0)

        @JvmField
        val IGNORE_ARG_ALT: UnitLambda = UnitLambda(1)
    }
}
