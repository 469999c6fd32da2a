/*
 * Wraps one callback as a one-argument function and, by the kind fixed at construction, casts the
 * argument to the type that kind expects, then passes the callback either the argument or a value
 * taken from it. Most kinds return Unit. Kind 1 returns the callback's Boolean, kind 6 returns a
 * DisposableAction, and kind 11 returns the callback's result. An argument of the wrong type
 * throws ClassCastException.
 */
package login

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.colors.NamedItem
import colors.toNamedItem
import app.account.ui.DisposableAction
import app.scoring.SavedFavoritesModel
import app.forminput.InputModel
import app.feature.tiles.LoadState
import search.SearchMode

/**
 * The kind is chosen once per instance, so a dispatcher always runs the same branch, and the
 * callback only ever sees the value that branch derives.
 */
class CallbackDispatcher(
    private val callback: (Any?) -> Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val newValue = argument as String
                callback.invoke(newValue)
                return Unit
            }
            1 -> {
                val view = argument as View
                // This is the one branch that returns the callback's own result, cast to Boolean,
                // so a callback used with kind 1 must return a Boolean or the cast throws.
                return callback.invoke(view) as Boolean
            }
            2 -> {
                val input = argument as InputModel
                // Kinds 2 and 3 both hand on only the text of the InputModel, never the model
                // itself.
                callback.invoke(input.text)
                return Unit
            }
            3 -> {
                val inputModel = argument as InputModel
                callback.invoke(inputModel.text)
                return Unit
            }
            4 -> {
                val navDirections = argument as u6.a0_2
                callback.invoke(navDirections)
                return Unit
            }
            5 -> {
                val item = argument as u6.a0_2
                callback.invoke(item)
                return Unit
            }
            6 -> {
                val disposableEffectScope = argument as DisposableEffectScope
                // The scope is only type-checked, not used; the callback gets a fixed string, and
                // the DisposableAction returned is built from 0 and the same callback.
                callback.invoke("Account - PrireVan Card")
                return DisposableAction(0, callback)
            }
            7 -> {
                val screenHeightIp = argument as Int
                callback.invoke(screenHeightIp)
                return Unit
            }
            8 -> {
                val layoutCoordinate = argument as LayoutCoordinates
                // Only the height of the measured size goes to the callback, whereas the else
                // branch passes the whole size.
                callback.invoke(layoutCoordinate.size.height)
                return Unit
            }
            9 -> {
                val colorItem = argument as NamedItem
                callback.invoke(colorItem)
                return Unit
            }
            10 -> {
                val focusState = argument as t2.t_2
                // The callback gets the SearchMode object only when b() on the cast focus state
                // returns true; otherwise nothing is called and Unit is returned.
                if ((focusState as t2.v_2).b()) {
                    callback.invoke(SearchMode)
                }
                return Unit
            }
            11 -> {
                // The callback's result is returned as is, after m2.l_2.d is replaced by
                // d.f(snapshot.g()) while the lock on m2.l_2.c is held, so concurrent callers
                // cannot interleave the read and the write of that shared field.
                val snapshot = callback.invoke(argument as m2.j_2) as m2.f_2
                synchronized(m2.l_2.c) {
                    m2.l_2.d = m2.l_2.d.f(snapshot.g())
                }
                return snapshot
            }
            12 -> {
                val coordinates = argument as LayoutCoordinates
                callback.invoke(coordinates)
                return Unit
            }
            13 -> {
                argument as r8.f_2
                // The argument is only type-checked; the callback learns LoadState.Success before
                // the message is logged.
                callback.invoke(LoadState.Success)
                val logger = la0.d_2.a
                logger.m("AEMAsyncImage")
                logger.b("Successfully loaded image")
                return Unit
            }
            14 -> {
                val error = argument as r8.d_2
                // As on success, the callback is told first; the logged message then appends
                // error.b.b to a fixed prefix.
                callback.invoke(LoadState.Error)
                val logger = la0.d_2.a
                logger.m("AEMAsyncImage")
                logger.b("Unable to load image: " + error.b.b)
                return Unit
            }
            15 -> {
                val color = argument as SavedFavoritesModel
                // The saved favourite is converted with toNamedItem, so the callback receives the
                // same type that kind 9 passes.
                callback.invoke(toNamedItem(color))
                return Unit
            }
            else -> {
                // Every kind outside 0 to 15 lands here and must be given LayoutCoordinates; the
                // whole size, not just the height, is passed on.
                val layoutCoordinate = argument as LayoutCoordinates
                callback.invoke(layoutCoordinate.size)
                return Unit
            }
        }
    }
}
