/*
 * Immutable builder that collects controller tags by kind. Each withController call returns a new
 * builder, or the same one, and never changes the one it is called on. Form-type tags are gathered
 * in a list, and every other known kind holds a single tag that a later call replaces. equals,
 * hashCode and toString cover the same seven fields as Controllers.
 */
package app.layout

import listutils.ListConcat
import listutils.SingletonLists
import model.AnimatedVisibilityHelper
import j10.d0_2
import unnamed.Util

class ControllersBuilder(
    val pager: String?,
    val form: List<String>,
    val checkbox: String?,
    val radio: String?,
    val score: String?,
    val layout: String?,
    val story: String?
) {
    /**
     * The parameter order here differs from the constructor's (form comes first), but the
     * arguments are passed back in constructor order.
     */
    fun copy(
        form: List<String> = this.form,
        pager: String? = this.pager,
        checkbox: String? = this.checkbox,
        radio: String? = this.radio,
        score: String? = this.score,
        layout: String? = this.layout,
        story: String? = this.story
    ): ControllersBuilder = ControllersBuilder(pager, form, checkbox, radio, score, layout, story)

    /**
     * Adds a controller based on its type.
     * Form and NPS form controllers get added to a list. Others override previous values.
     */
    fun withController(tag: String, type: AnimatedVisibilityHelper): ControllersBuilder {
        // Example: adding pager "a" and then pager "b" leaves pager as "b", while two form tags
        // both stay in the form list.
        return when (type) {
            // Concatenates a one-element list holding the tag with the existing form list, so
            // earlier form tags are kept.
            AnimatedVisibilityHelper.FORM_CONTROLLER,
            AnimatedVisibilityHelper.NPS_FORM_CONTROLLER ->
                copy(form = ListConcat.concat(SingletonLists.of(tag), form))

            AnimatedVisibilityHelper.PAGER_CONTROLLER ->
                copy(pager = tag)

            AnimatedVisibilityHelper.CHECKBOX_CONTROLLER ->
                copy(checkbox = tag)

            AnimatedVisibilityHelper.RADIO_INPUT_CONTROLLER ->
                copy(radio = tag)

            AnimatedVisibilityHelper.SCORE_CONTROLLER ->
                copy(score = tag)

            AnimatedVisibilityHelper.STATE_CONTROLLER ->
                copy(layout = tag)

            AnimatedVisibilityHelper.STORY_INDICATOR ->
                copy(story = tag)

            else -> this // No change for other types
        }
    }

    /**
     * Both the null and non-null tag fields have to match; an unset pager and a pager set to a
     * value are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControllersBuilder) return false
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
     * Folds the same fields in the same order as equals compares them, so equal builders hash
     * alike.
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
     * Uses the prefix "Builder(" where Controllers uses "Controllers("; the field order is the
     * same.
     */
    override fun toString(): String {
        val builder = StringBuilder("Builder(form=")
        builder.append(form)
        builder.append(", pager=")
        builder.append(pager)
        builder.append(", checkbox=")
        d0_2.x(builder, checkbox, ", radio=", radio, ", score=")
        d0_2.x(builder, score, ", layout=", layout, ", story=")
        return Util.appendTwoStrings(builder, story, ")")
    }
}
