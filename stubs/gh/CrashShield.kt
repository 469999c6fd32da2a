// Stand-in for the Facebook SDK's crash shield (renamed; the SDK's internals are not served here): b(x)
// tells whether x failed before, a(e, x) marks x as failed and hands the failure to the crash analysis.
package gh

import app.analysis.ThrowableAnalyzer
import java.util.Collections
import java.util.WeakHashMap

object a_2 {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun b(target: Any): Boolean = target in crashing

    @JvmStatic
    fun a(throwable: Throwable, target: Any) {
        crashing.add(target)
        ThrowableAnalyzer.analyze(throwable)
    }
}
