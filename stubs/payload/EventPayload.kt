// Airship's JSON value (stand-in, com.urbanairship.json.JsonValue) under the name
// app/colordetail/SuspendMapper.kt gives an automation record's payload.
package payload

typealias EventPayload = com.urbanairship.json.JsonValue
