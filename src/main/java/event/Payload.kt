/*
 * Event payload that splits a JSON object into four named section maps plus a data map holding
 * every other top-level key; toJson merges them back into one object.
 */
package event

import app.forms2.JsonMaps
import org.json.JSONObject

data class Payload(
  val id: Long? = null,
  val stream: String,
  var data: Map<String, Any?>? = null,
  var identifiers: Map<String, Any?>? = null,
  var attributes: Map<String, Any?>? = null,
  var properties: Map<String, Any?>? = null,
  var consent: Map<String, Any?>? = null,
) {
  constructor(stream: String, id: Long, json: String) : this(
    id = id,
    stream = stream
  ) {
    val map = JsonMaps.toMap(JSONObject(json))
    // A section that is missing or not an object becomes null through the safe casts.
    identifiers = map["identifiers"] as? Map<String, Any>
    attributes = map["attributes"] as? Map<String, Any>
    properties = map["properties"] as? Map<String, Any>
    consent = map["consent"] as? Map<String, Any>

    // Only keep the entries that aren't one of the sections above
    val otherData =
      map - listOf("identifiers", "attributes", "properties", "consent")
    // Example: {"a":1,"consent":{"x":true}} gives data {a=1} and consent {x=true}.
    this.data = otherData
  }

  fun toJson(): JSONObject {
    val json = data?.let { JSONObject(it) } ?: JSONObject()

    // Sections are put after data, so a section replaces any data key of the same name.
    identifiers?.let { json.put("identifiers", JSONObject(it)) }
    attributes?.let { json.put("attributes", JSONObject(it)) }
    properties?.let { json.put("properties", JSONObject(it)) }
    consent?.let { json.put("consent", JSONObject(it)) }

    return json
  }

  companion object {
    /**
     * Returns true if the object is not null and is not a blank string
     */
    internal fun isPresent(obj: Any?): Boolean {
      // A string of only spaces counts as absent, while any non-null non-string counts as present.
      return if (obj is String) obj.isNotBlank() else obj != null
    }
  }
}
