// Stand-in for the Airship SDK's JsonSerializable (Airship is not served here): a thing written as JSON.
package com.urbanairship.json

interface JsonSerializable {
    fun toJsonValue(): JsonValue
}
