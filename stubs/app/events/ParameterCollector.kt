package app.events

/**
 * Stand-in for the analytics SDK's operational event parameters (the app-events library's
 * version here has none): each parameter type's names that are operational, or both operational
 * and custom, and a collector of the operational values by type.
 */
class ParameterType(val name: String)

enum class ParameterKind { CustomData, OperationalData, CustomAndOperationalData }

class ParameterCollector {
    val operationalParameters = mutableMapOf<ParameterType, MutableMap<String, Any?>>()

    fun addParameter(type: ParameterType, key: String, value: Any?) {
        operationalParameters.getOrPut(type) { mutableMapOf() }[key] = value
    }

    companion object {
        /** Per type: the operational names, then the names that are both operational and custom. */
        val parameterClassifications = mutableMapOf<ParameterType, Pair<Set<String>?, Set<String>?>>()
    }
}
