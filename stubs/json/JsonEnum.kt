// Stand-in for the Airship SDK's JsonSerializable (not served here; renamed in the callers): a value
// that writes itself as a JsonValue.
package json

interface JsonEnum {
    fun toJsonValue(): JsonValue
}
