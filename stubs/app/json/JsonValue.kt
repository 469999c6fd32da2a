package app.json

/** Bridge for a renamed name: Airship's JSON value, as json.JsonValue stands in for it (app/pipeline/Helpers.kt). */
typealias JsonValue = json.JsonValue
