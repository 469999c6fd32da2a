/*
 * Maps a ViewState to a two-item list of its position index and offset as ints. The first argument
 * must be a SaveableHolder or the cast throws.
 */
package app.compose.internal

import app.saveable.SaveableHolder

object BoundsPairMapper : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val saveableHolder = p1 as SaveableHolder
        val viewState = p2 as ViewState
        val top = viewState.position.index.intValue()
        val bottom = viewState.position.offset.intValue()
        return listOf(*arrayOfNulls<Int>(2).also {
            it[0] = top
            it[1] = bottom
        })
    }
}
