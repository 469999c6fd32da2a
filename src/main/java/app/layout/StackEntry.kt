/*
 * Records a layout tag with its parent tag and a still-mutable ControllersBuilder rather than
 * built Controllers.
 */
package app.layout

import app.inapp.MessageWrapper

internal data class StackEntry(
    val tag: String,
    val parentTag: String?,
    val info: MessageWrapper,
    val controllers: ControllersBuilder,
    val pagerPageId: String?)
