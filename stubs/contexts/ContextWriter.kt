// Stand-in for LaunchDarkly's event context writer under the renamed name app/serial2/MultiHolder.kt
// uses (the served java-sdk-internal keeps its formatter package-private, in another form). Writes
// one single-kind context as a JSON object: "kind" when asked, the key, "anonymous", then its other
// attributes. Attributes that a private reference names (the configured ones or the context's own)
// are left out and listed under "_meta"."redactedAttributes"; a reference of several components
// leaves out one property inside an object attribute. With redactAnonymous, an anonymous context's
// attributes are all left out that way.
package contexts

import com.google.gson.stream.JsonWriter
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType

class ContextWriter(private val privateAttributes: Array<AttributeRef>) {
    fun write(context: LDContext, writer: JsonWriter, writeKind: Boolean, redactAnonymous: Boolean) {
        writer.beginObject()
        if (writeKind) {
            writer.name("kind")
            writer.value(context.kind.toString())
        }
        writer.name("key")
        writer.value(context.key)
        if (context.isAnonymous) {
            writer.name("anonymous")
            writer.value(true)
        }
        val refs = privateAttributes.toMutableList()
        for (i in 0 until context.privateAttributeCount) refs.add(context.getPrivateAttribute(i))
        val redactAll = redactAnonymous && context.isAnonymous
        val redacted = ArrayList<String>()
        val names = ArrayList<String>()
        if (context.name != null) names.add("name")
        context.customAttributeNames.forEach { names.add(it) }
        for (name in names) {
            val value = context.getValue(name)
            if (redactAll) {
                redacted.add(name)
            } else {
                writeAttribute(writer, listOf(name), value, refs, redacted)
            }
        }
        if (redacted.isNotEmpty()) {
            writer.name("_meta")
            writer.beginObject()
            writer.name("redactedAttributes")
            writer.beginArray()
            redacted.forEach { writer.value(it) }
            writer.endArray()
            writer.endObject()
        }
        writer.endObject()
    }

    // Writes one attribute (or one property of an object attribute, at path), unless a private
    // reference names that path: then only its reference string is noted in redacted.
    private fun writeAttribute(
        writer: JsonWriter,
        path: List<String>,
        value: LDValue,
        refs: List<AttributeRef>,
        redacted: MutableList<String>,
    ) {
        val ref = refs.firstOrNull { it.depth == path.size && startsWith(it, path) }
        if (ref != null) {
            redacted.add(ref.toString())
            return
        }
        writer.name(path.last())
        val nested = refs.any { it.depth > path.size && startsWith(it, path) }
        if (value.type != LDValueType.OBJECT || !nested) {
            writer.jsonValue(value.toJsonString())
            return
        }
        writer.beginObject()
        for (key in value.keys()) writeAttribute(writer, path + key, value.get(key), refs, redacted)
        writer.endObject()
    }

    // Whether the reference's first components are the path's.
    private fun startsWith(ref: AttributeRef, path: List<String>): Boolean =
        ref.isValid && ref.depth >= path.size && path.indices.all { ref.getComponent(it) == path[it] }
}
