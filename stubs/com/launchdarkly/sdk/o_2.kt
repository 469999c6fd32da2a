// Bridge for an obfuscated name: o_2 is LaunchDarkly's ObjectBuilder (LDValue.buildObject(), from
// the real library): f puts a boolean, b an int, a builds the LDValue.
package com.launchdarkly.sdk

class o_2 {
    private val builder: ObjectBuilder = LDValue.buildObject()

    fun f(name: String, value: Boolean): o_2 = apply { builder.put(name, value) }

    fun b(name: String, value: Int): o_2 = apply { builder.put(name, value) }

    fun a(): LDValue = builder.build()
}
