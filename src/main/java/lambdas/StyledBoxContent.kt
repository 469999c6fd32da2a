/*
 * Emits a layout node with a Box measure policy, whose modifier carries a layer transform driven
 * by an animated state. It then provides a color and text style to the supplied content inside
 * that node. invoke derives a dirty mask from the change flags and skips when allowed. It
 * remembers the layer block keyed on the state, then creates or reuses the node and sets its
 * measure policy, locals, key hash and modifier before emitting the content.
 */
package lambdas

import androidx.compose.ui.graphics.a_2
import animation.AnimatedValue
import foundation.BoxPolicies
import helpers.ComposeHelpers
import node.NodeOps
import app.coroutines3.Composer
import runtime.Remembered
import runtime.State
import runtime.Updater
import text.TextStyle
import util.fold.Alignment
import util.fold.Modifier
import ui.ModifierMaterializer

class StyledBoxContent(
    state: AnimatedValue,
    val color: Long,
    val style: TextStyle,
    val content: Function2<*, *, *>) :

    Function3<Modifier, Composer, Int, Unit> {

    /**
     * This State is what composer.changed compares to decide whether the layer block must be
     * rebuilt.
     */
    val state: State = state

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        // Mark the modifier as changed or unchanged unless the caller already did.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed

        // 0x13 keeps the bits worth 1, 2 and 16, so a result of 18 needs bits 2 and 16 set and bit
        // 1 clear. With changed 0 and an unchanged modifier, dirty is 2 and masks to 2, so the
        // body runs even on a skipping composer.
        if ((dirty and 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val stateChanged = composer.changed(state)
            var layerBlock = composer.rememberedValue()
            // Reusing the remembered block keeps its identity stable between recompositions. A new
            // one is built only when the state changed or nothing has been remembered yet.
            if (stateChanged || layerBlock === Remembered.EMPTY) {
                layerBlock = LayerTransform(state, 0)
                composer.updateRememberedValue(layerBlock)
            }
            val layered = a_2.a(modifier, layerBlock as (Any?) -> Unit)

            val measurePolicy = BoxPolicies.measurePolicy(Alignment.Default, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, layered)
            val factory = NodeOps.factory
            // This startNode is paired with composer.end(true) below. The inserting flag decides
            // whether a fresh node is created from the factory or the existing one is reused.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
            Updater.set(composer, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // Only rewrite the key hash when the node is new or the stored hash differs.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }

            Updater.set(composer, materialized, NodeOps.setModifier)
            // Content is emitted only after every node property is set.
            ContentStyle.provide(color, style, content, composer, 0)

            composer.end(true)
        }
    }
}
