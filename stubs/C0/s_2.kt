package C0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/**
 * Bridge for an obfuscated name: Compose's Composer, as hand-expanded composable code calls it.
 * It wraps the real composer the runtime passes in.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class s_2(@JvmField val composer: Composer) {
    /** startRestartGroup */
    fun Z(key: Int): s_2 {
        composer.startRestartGroup(key)
        return this
    }

    /** skipping */
    fun A(): Boolean = composer.skipping

    /** skipToGroupEnd */
    fun R() = composer.skipToGroupEnd()

    /** compositeKeyHashCode */
    val T: Long get() = composer.compositeKeyHashCode

    /** currentCompositionLocalMap */
    fun m(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** startReusableNode */
    fun b0() = composer.startReusableNode()

    /** inserting */
    val S: Boolean get() = composer.inserting

    /** createNode */
    fun <T> l(factory: () -> T) = composer.createNode(factory)

    /** useNode */
    fun l0() = composer.useNode()

    /** rememberedValue */
    fun L(): Any? = composer.rememberedValue()

    /** startReplaceGroup */
    fun X(key: Int) = composer.startReplaceGroup(key)

    /** changed */
    fun i(value: Any?): Boolean = composer.changed(value)

    /** changed (a value compared by equality, as for a String) */
    fun g(value: Any?): Boolean = composer.changed(value)

    /** changed (a Boolean) */
    fun h(value: Boolean): Boolean = composer.changed(value)

    /** startMovableGroup */
    fun V(key: Int, dataKey: Any?) = composer.startMovableGroup(key, dataKey)

    /** updateRememberedValue */
    fun i0(value: Any?) = composer.updateRememberedValue(value)

    /** end(isNode): endNode for a node's group, else endReplaceGroup */
    fun q(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    /** endRestartGroup: the scope that recomposes the group, d its restart block */
    fun s(): RestartScope? = composer.endRestartGroup()?.let(::RestartScope)

    class RestartScope(private val scope: ScopeUpdateScope) {
        var d: ((Composer, Int) -> Unit)? = null
            set(block) {
                field = block
                if (block != null) scope.updateScope(block)
            }
    }
}
