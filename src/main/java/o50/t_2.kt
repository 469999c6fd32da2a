/*
 * Exposes the shared emit adapter s_2.INSTANCE as EMIT.
 */
package o50

abstract class t_2 {
    companion object {
        @JvmField
        val EMIT: y40.d_2 = s_2.INSTANCE
    }
}
