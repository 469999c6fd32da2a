/*
 * Collects a layout node's tag, message, child tags and mutable controllers, and build turns them
 * into an immutable LayoutNode. build copies childTags and the form list with toList, so later
 * changes to the builder do not reach a node already built.
 */
package app.layout

import app.inapp.MessageWrapper

internal class LayoutBuilder(
    val tag: String,
    val info: MessageWrapper,
    var controllers: ControllersBuilder,
    val pagerPageId: String?
) {
    val childTags = mutableListOf<String>()

    fun build() = LayoutNode(
        tag = tag,
        info = info,
        childTags = childTags.toList(),
        controllers = controllers.run { Controllers(pager, form.toList(), checkbox, radio, score, layout, story) },
        pagerPageId = pagerPageId
    )

    /**
     * Equality covers all five properties; because childTags and controllers can change, equality
     * and hash change as the builder is filled.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutBuilder) return false
        return tag == other.tag && info == other.info && childTags == other.childTags &&
            controllers == other.controllers && pagerPageId == other.pagerPageId
    }

    /**
     * Fields are combined with the multiplier 31 in the same order as equals, with an empty slot
     * for style.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + childTags.hashCode()
        // style is always null and adds nothing but the multiplier
        result = 31 * result
        result = 31 * result + controllers.hashCode()
        result = 31 * result + (pagerPageId?.hashCode() ?: 0)
        return result
    }

    /**
     * The fixed style=null entry matches the empty slot in hashCode.
     */
    override fun toString() =
        "Builder(tag=$tag, info=$info, childTags=$childTags, style=null, controllers=$controllers, pagerPageId=$pagerPageId)"
}
