/*
 * Reads attributes by name with no namespace, preferring a resource reference resolved through
 * context and falling back to the literal value. getIntAttribute goes through getStringAttribute,
 * so a referenced string resource is parsed as a number too.
 */
package app.session

import android.content.Context
import android.util.AttributeSet

open class AttributeReader(
    val context: Context,
    val attributeSet: AttributeSet
) {
    init {
        // The count is read once and not kept.
        attributeSet.attributeCount
    }

    fun getBooleanAttribute(name: String, default: Boolean): Boolean {
        // A result of 0 means the attribute is not a resource reference, because 0 is the default
        // passed here.
        val resId = attributeSet.getAttributeResourceValue(null, name, 0)
        return if (resId != 0) {
            context.resources.getBoolean(resId)
        } else {
            attributeSet.getAttributeBooleanValue(null, name, default)
        }
    }

    fun getIntAttribute(name: String, default: Int): Int {
        val stringValue = getStringAttribute(name)
        return if (stringValue != null && stringValue.isNotEmpty()) {
            // Text that is not a base-10 integer throws NumberFormatException; only null or empty
            // text yields default.
            stringValue.toInt()
        } else {
            default
        }
    }

    fun getStringAttribute(name: String): String? {
        val resId = attributeSet.getAttributeResourceValue(null, name, 0)
        return if (resId != 0) {
            context.getString(resId)
        } else {
            attributeSet.getAttributeValue(null, name)
        }
    }
}
