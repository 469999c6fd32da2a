/*
 * Immutable result of LayoutBuilder.build, holding its own copy of the child tags.
 */
package app.layout

import app.inapp.MessageWrapper

internal data class LayoutNode(
    val tag: String,
    val info: MessageWrapper,
    val childTags: List<String>,
    val controllers: Controllers,
    val pagerPageId: String?)
