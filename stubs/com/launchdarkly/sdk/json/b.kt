// Bridge for an obfuscated name: b.a.i is LaunchDarkly's JsonSerialization.serialize (the real
// library's), the JSON text of a context.
package com.launchdarkly.sdk.json

class b {
    fun i(value: JsonSerializable): String = JsonSerialization.serialize(value)

    companion object {
        @JvmField
        val a = b()
    }
}
