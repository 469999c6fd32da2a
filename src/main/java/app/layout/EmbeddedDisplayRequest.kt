/*
 * Describes a request to show one embedded view instance, with a priority and two value providers.
 * Identity comes from the view id, the instance id and the extras, so requests that differ in any
 * other field compare equal and hash alike.
 */
package app.layout

import json.JsonObject2
import providers.ValueProvider
import sql.StringBuilders
import java.util.Objects

class EmbeddedDisplayRequest(
    val embeddedViewId: String,
    val viewInstanceId: String?,
    val priority: Int,
    val extras: JsonObject2?,
    val layoutInfoProvider: ValueProvider?,
    val displayArgsProvider: ValueProvider?
) {
    // Priority and providers are not part of the identity
    override fun equals(other: Any?): Boolean {
        // The javaClass check makes an instance of a subclass unequal to an instance of this
        // class, even when the fields match.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EmbeddedDisplayRequest
        if (embeddedViewId != other.embeddedViewId) return false
        if (viewInstanceId != other.viewInstanceId) return false
        if (extras != other.extras) return false
        return true
    }

    /**
     * Hashes the same three fields that equals compares. Example: two requests that differ only in
     * priority get the same hash.
     */
    override fun hashCode(): Int = Objects.hash(embeddedViewId, viewInstanceId, extras)

    /**
     * Unlike equals, the text form includes priority and both providers.
     */
    override fun toString(): String =
        StringBuilders.builderOf(
            "EmbeddedDisplayRequest(embeddedViewId=",
            embeddedViewId,
            ", viewInstanceId=",
            viewInstanceId,
            ", priority="
        ).append(priority)
            .append(", extras=").append(extras)
            .append(", layoutInfoProvider=").append(layoutInfoProvider)
            .append(", displayArgsProvider=").append(displayArgsProvider)
            .append(")").toString()
}
