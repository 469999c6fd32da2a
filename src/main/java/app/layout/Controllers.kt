/*
 * Immutable value holding one optional tag per controller kind, plus a list of form tags.
 * Equality, hashing and text form are all based on the same seven fields.
 */
package app.layout

import j10.d0_2
import unnamed.Util

class Controllers(
    val pager: String?,
    val form: List<String>,
    val checkbox: String?,
    val radio: String?,
    val score: String?,
    val layout: String?,
    val story: String?
) {
    /**
     * Two instances are equal only when all seven fields are equal; form is compared with list
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Controllers) return false
        if (form != other.form) return false
        if (pager != other.pager) return false
        if (checkbox != other.checkbox) return false
        if (radio != other.radio) return false
        if (score != other.score) return false
        if (layout != other.layout) return false
        if (story != other.story) return false
        return true
    }

    /**
     * Starts from the list hash and folds in each other field with factor 31, using 0 for null.
     * Example: an empty form list hashes to 1 and six null fields then give 31^6, which is
     * 887503681.
     */
    override fun hashCode(): Int {
        var result = form.hashCode()
        result = result * 31 + (pager?.hashCode() ?: 0)
        result = result * 31 + (checkbox?.hashCode() ?: 0)
        result = result * 31 + (radio?.hashCode() ?: 0)
        result = result * 31 + (score?.hashCode() ?: 0)
        result = result * 31 + (layout?.hashCode() ?: 0)
        result = result * 31 + (story?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints form first and pager second, the reverse of their order in the constructor.
     */
    override fun toString(): String {
        val builder = StringBuilder("Controllers(form=")
        builder.append(form)
        builder.append(", pager=")
        builder.append(pager)
        builder.append(", checkbox=")
        d0_2.x(builder, checkbox, ", radio=", radio, ", score=")
        d0_2.x(builder, score, ", layout=", layout, ", story=")
        return Util.appendTwoStrings(builder, story, ")")
    }
}
