// Stand-in for Retrofit's fatal-error check (package-private in Retrofit) under the renamed name
// app/holder2/ObjectHolder.kt calls before it reports a callback's failure.
package rpc

object Failures {
    /** Errors a program cannot go on from are thrown again, never handed to a callback. */
    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        when (t) {
            is VirtualMachineError, is ThreadDeath, is LinkageError -> throw t
        }
    }
}
