/*
 * Composes a header as a padded column holding an optional title, an optional text, and a box
 * aligned to the column's end that holds the buttons. The title uses the headline token with
 * titleColor, the text the body token with textColor, and the buttons the label token with
 * buttonColor, each applied through ContentStyleProvider. Both nodes are emitted by hand in the
 * same order: start the node and create or reuse it, then set measure policy, locals, key hash and
 * modifier, then emit the children and end the group. Every startNode and replace group here is
 * closed before returning, and composer calls must stay balanced that way.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a_2
import app.ui.core.Alignments
import app.ui.core.EmptyModifier
import app.ui.core.ModifierMaterializer
import app.ui.lambdas.ComposableBlock
import app.ui.lambdas.ComposableBlocks
import app.ui.layout.Arrangements
import app.ui.layout.BoxPolicies
import app.ui.layout.ColumnPolicies
import app.ui.material.ContentLambda
import app.ui.material.ContentStyleProvider
import app.ui.node.NodeOps
import app.ui.runtime.ComposeSupport
import app.ui.runtime.UiComposer
import app.ui.support.KeyHashUpdater
import app.ui.tokens.TypeTokens

class SheetHeaderRow(
    private val title: Function2<Any?, Any?, Any?>?,
    private val text: Function2<Any?, Any?, Any?>?,
    containerColor: Long,
    private val titleColor: Long,
    private val textColor: Long,
    private val buttonColor: Long,
    private val buttons: ComposableBlock
) : (UiComposer, Int) -> Unit {

    override fun invoke(composer: UiComposer, changed: Int) {
        // Skips the whole body when the low two bits of changed equal 2 and the composer allows
        // skipping; any other flag value emits everything below.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val paddedModifier = a_2.k(EmptyModifier.instance, DialogSpacing.headerBottom)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = ComposeSupport.currentKeyHash(composer)
            val locals = composer.currentLocals()
            val columnModifier = ModifierMaterializer.materialize(composer, paddedModifier)
            val nodeFactory = NodeOps.nodeFactory
            composer.startNode()
            // A new node is created only while the composer is inserting; on later compositions
            // the existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            ComposeSupport.setNodeValue(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeOps.setLocalMap
            ComposeSupport.setNodeValue(composer, locals, setLocalMap)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            ComposeSupport.setNodeValue(composer, columnModifier, setModifier)
            composer.startReplaceGroup(-1924971291)
            composer.endGroup(false)
            // Title and text each sit in their own replace group, which is opened and closed even
            // when that slot is null, so the groups that follow keep a fixed position.
            composer.startReplaceGroup(-1924961479)
            val title = this.title
            if (title != null) {
                val titleStyle = TypographyResolver.resolve(TypeTokens.headline, composer)
                val titleBlock = ComposableBlocks.rememberBlock(434448772, ContentLambda(1, title), composer)
                ContentStyleProvider.provide(titleColor, titleStyle, titleBlock, composer, 384)
            }
            composer.endGroup(false)
            composer.startReplaceGroup(-1924936431)
            val text = this.text
            if (text != null) {
                val textStyle = TypographyResolver.resolve(TypeTokens.body, composer)
                val textBlock = ComposableBlocks.rememberBlock(-796843771, ContentLambda(2, text), composer)
                ContentStyleProvider.provide(textColor, textStyle, textBlock, composer, 384)
            }
            composer.endGroup(false)
            val end = Alignments.end
            // The end alignment places the buttons' box at the column's end edge, while the title
            // and text follow the column's start alignment.
            val element = HorizontalAlignElement(end)
            val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
            val boxKeyHash = ComposeSupport.currentKeyHash(composer)
            val boxLocals = composer.currentLocals()
            val boxModifier = ModifierMaterializer.materialize(composer, element)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeSupport.setNodeValue(composer, boxPolicy, setMeasurePolicy)
            ComposeSupport.setNodeValue(composer, boxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                KeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            ComposeSupport.setNodeValue(composer, boxModifier, setModifier)
            val buttonStyle = TypographyResolver.resolve(TypeTokens.label, composer)
            // The buttons block is passed as given with flags 0, whereas the title and text are
            // first wrapped in remembered ContentLambda blocks.
            ContentStyleProvider.provide(buttonColor, buttonStyle, buttons, composer, 0)
            // The first endGroup(true) closes the box node and the second closes the column node,
            // matching the two startNode calls; swapping or dropping either leaves the composer
            // unbalanced.
            composer.endGroup(true)
            composer.endGroup(true)
        }
    }
}
