/*
 * Reads the optional "state_actions" array of a JSON object into a list of parsed state actions,
 * and compares instances by that list.
 */
package app.inapp

import app.util7.parseStateAction
import com.urbanairship.json.JsonException
import json.JsonValue
import jsonutil.optArrayField

class ValidationAction @Throws(JsonException::class) constructor(value: JsonValue) {
    @JvmField
    val actions: ArrayList<StateAction>? =
        value.requireObject().optArrayField("state_actions")?.mapTo(ArrayList()) { it.requireObject().parseStateAction() }

    override fun equals(other: Any?): Boolean = this === other || other is ValidationAction && actions == other.actions

    override fun hashCode(): Int = actions.hashCode()

    override fun toString(): String = "ValidationAction(actions=$actions)"
}
