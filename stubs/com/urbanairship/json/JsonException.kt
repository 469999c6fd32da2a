// Stand-in for the Airship SDK's JSON error (com.urbanairship, not served here): text that is no JSON.
package com.urbanairship.json

class JsonException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    /** The form the generated parsers throw it in; [unused] is their default-arguments mask. */
    constructor(message: String?, unused: Int) : this(message, null)
}
