/*
 * Stores definition entries in a map keyed by type name, qualifier and scope. Equality and hashing
 * depend only on a random session id, so two instances are never equal unless they share that id.
 */
package app.session6

import factories.DefinitionEntry
import java.util.UUID
import reflect.ClassNames

class ColorConfigBuilder {

    // Random (version 4) UUID identifying this instance.
    val sessionId: String = UUID.randomUUID().toString()

    private val pendingRequests = mutableSetOf<Any>()
    private val actionsByKey = mutableMapOf<String, DefinitionEntry>()
    private val finishedKeys = mutableSetOf<Any>()
    private val history = mutableListOf<String>()

    fun register(factory: DefinitionEntry) {
        // An entry whose key matches an earlier one replaces it. A null qualifier gives an empty
        // middle segment, for example "Foo::single".
        val keyObj = factory.definition
        // Key format: "<class name>:<qualifier value or empty>:<scope>"
        actionsByKey["${ClassNames.getJavaName(keyObj.type)}:${keyObj.qualifier?.value ?: ""}:${keyObj.scope}"] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorConfigBuilder) return false
        return sessionId == other.sessionId
    }

    override fun hashCode(): Int = sessionId.hashCode()
}
