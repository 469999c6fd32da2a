/*
 * Holds a deferred automation's URL, an optional retry-on-timeout flag and a type, compares
 * instances field by field and turns them into a JSON value through f().
 */
package app.automation.deferred

import android.net.Uri
import v30.g_2
import v30.h_2
import java.util.Objects

internal class DeferredAutomationData(
    public val url: Uri,
    public val retryOnTimeout: Boolean?,
    public val type: k20.b
) : g_2 {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            // The exact class must match, so an instance of a subclass never equals this one.
            other?.javaClass != DeferredAutomationData::class.java -> return false
        }
        val _otherDeferredAutomationData: DeferredAutomationData = other as DeferredAutomationData
        return when {
            this.url != _otherDeferredAutomationData.url -> false
            this.retryOnTimeout != _otherDeferredAutomationData.retryOnTimeout -> false
            else -> this.type == _otherDeferredAutomationData.type
        }
    }

    public override fun f(): h_2 {
        // Builds a map with the keys "type", "retry_on_timeout" and "url", with the URL stored as
        // its string form.
        val jsonMap: v30.b = c.a_2.n(Pair("type", type), Pair("retry_on_timeout", retryOnTimeout), Pair("url", url.toString()))
        return h_2.v0.t(jsonMap)
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances get equal hashes.
     */
    public override fun hashCode(): Int {
        return Objects.hash(url, retryOnTimeout, type)
    }
}
