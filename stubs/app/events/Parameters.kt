// Stand-in for the Facebook SDK's operational-data parameters (the served Facebook SDK predates them):
// an event's parameters split into custom data (the event's bundle) and operational data (kept apart,
// per parameter type), as app/ui/util/ViewUtilsKt.kt's addParameter/collectParameter/getParameterValue
// read them.
package app.events

/** The kind of event whose parameters are classified. */
enum class ParameterType { IAPParameters }

/** Where a parameter goes: the event's custom data, its operational data, or both. */
enum class ParameterKind { CustomData, OperationalData, CustomAndOperationalData }

/** An event's operational parameters, by parameter type and name. */
class ParameterCollector {
    val operationalParameters: MutableMap<ParameterType, MutableMap<String, Any?>> = mutableMapOf()

    fun addParameter(type: ParameterType, key: String, value: Any?) {
        operationalParameters.getOrPut(type) { mutableMapOf() }[key] = value
    }

    companion object {
        /**
         * For each type, the names that are operational only (first) and both custom and operational
         * (second). No parameter name is classified here, so every parameter is custom data.
         */
        val parameterClassifications: Map<ParameterType, Pair<Set<String>, Set<String>>> = emptyMap()
    }
}
