/*
 * Combines a key, a scope and a helper into one map key. equals and hashCode both use all three
 * parts, so equal keys hash alike only while helper.b agrees with helper.a.
 */
package coroutine.context

import e9.g_2
import q8.s_2

class ContextKey(key: g_2, val scope: s_2, val helper: r8.a_2) {

    val key: Any = key

    // Keys are compared and hashed through the helper's equality strategy.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ContextKey &&
            helper == other.helper &&
            helper.a(key, other.key) &&
            scope == other.scope
    }

    override fun hashCode(): Int {
        // With b(key)=1, helper hash 2 and scope hash 3, the result is (1+62)*31+3 = 1956.
        val baseHash = (helper.b(key) + helper.hashCode() * 31) * 31
        return scope.hashCode() + baseHash
    }
}
