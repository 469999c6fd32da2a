/*
 * Saves a Session as a three-element list of current item index, offset fraction clamped to [-0.5,
 * 0.5] and item count, the order StateListMapper reads back.
 */
package app.camera.state

import app.saver.SaverScope
import app.coroutines3.FloatState

object SaveableStateListSaver : (SaverScope, Session) -> List<Any?> {
    override fun invoke(scope: SaverScope, session: Session): List<Any?> {
        val lastFraction = (session.worker.offsetFraction as FloatState).floatValue
        val maxFraction = 0.5f
        val minFraction = -0.5f
        val clampedFraction = lastFraction.coerceIn(minFraction, maxFraction)
        return listOf(session.currentItemIndex(), clampedFraction, session.itemCount())
    }
}
