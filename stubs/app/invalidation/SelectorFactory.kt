// Stand-in for a renamed Airship name (com.urbanairship, not served here): a compound audience selector
// as app/util3/AppHelpers.kt's parseSelector reads it from JSON: an atomic audience (its audience JSON
// kept as given), or not / and / or over nested selectors. Nothing here evaluates it.
package app.invalidation

import com.urbanairship.json.JsonException
import json.JsonValue

sealed class SelectorFactory {
    data class Atomic(val audience: JsonValue) : SelectorFactory()
    data class Not(val selector: SelectorFactory) : SelectorFactory()
    data class And(val selectors: List<SelectorFactory>) : SelectorFactory()
    data class Or(val selectors: List<SelectorFactory>) : SelectorFactory()

    companion object {
        @JvmStatic
        fun fromJson(json: JsonValue): SelectorFactory {
            val fields = json.entries()
            fun nested(): List<SelectorFactory> = fields["selectors"]?.requireArray().orEmpty().map { fromJson(it) }
            return when (val type = fields["type"]?.unwrap() as? String) {
                "atomic" -> Atomic(fields["audience"] ?: throw JsonException("Missing required field: 'audience'"))
                "not" -> Not(fromJson(fields["selector"] ?: throw JsonException("Missing required field: 'selector'")))
                "and" -> And(nested())
                "or" -> Or(nested())
                else -> throw JsonException("Invalid compound audience selector type: $type")
            }
        }
    }
}
