/*
 * Draws one slot of a bar in one of two ways, picked by kind. Kind 0 reads payload as a Widgets
 * action and label as its click callback, then draws a text link, a colored button, nothing, or an
 * icon-and-text action, depending on which ButtonStyles entry the action equals or whether it is a
 * TextClickAction. Any other kind reads payload as a nullable icon resource and label as text, and
 * draws the icon if there is one, otherwise the text. Both paths call composer.Q when composer.N
 * rejects the changed flags.
 */
package app.ui.components

import app.coroutines3.q_2
import com.evdarex.diy.R
import j1.n1_2

class ActionBarSlot(
    val payload: Any?,
    val label: Any?,
    val color: Long,
    val kind: Int
) : y40.d_2 {
    /**
     * Every argument is untyped and is cast in each branch, so passing a value of the wrong type
     * throws ClassCastException.
     */
    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val action = payload as Widgets
                // The nullable cast lets label be null, and that null is passed on to the link or
                // button.
                val onClick = label as y40.a_2?
                // top app bar scope, only checked
                scope as n1_2
                val composer = composerArg as q_2
                val changed = changedArg as Int
                // The second argument to composer.N is true unless changed holds exactly 16 in
                // bits 0x11. For example, 16 gives false and 17 gives true.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Actions are matched by equality against ButtonStyles entries before any type
                    // check, so an equal entry always wins.
                    if (action == ButtonStyles.Filled) {
                        composer.W(-856924384)
                        showTextLink(R.string.done, onClick, composer, 0)
                        composer.p(false)
                    } else if (action == ButtonStyles.Plain) {
                        composer.W(-856918750)
                        showTextLink(R.string.cancel, onClick, composer, 0)
                        composer.p(false)
                    } else {
                        val isBordered = action == ButtonStyles.Bordered
                        if (isBordered) {
                            composer.W(-856912960)
                            showColoredButton(color, onClick, composer, 0)
                            composer.p(false)
                        } else if (action == ButtonStyles.Outlined) {
                            // Outlined opens and closes a group and draws nothing.
                            composer.W(-794329342)
                            composer.p(false)
                        } else {
                            // Any other Widgets value that is not a TextClickAction closes its
                            // group first and then throws NoWhenBranchMatchedException.
                            if (action !is TextClickAction) {
                                composer.W(-856925682)
                                composer.p(false)
                                throw NoWhenBranchMatchedException()
                            }
                            composer.W(-794264304)
                            val icon = action.icon
                            val text = e3.c_2.A(action.labelRes, composer)
                            val actionChanged = composer.f(action)
                            var handler = composer.K()
                            // remembered click handler, recreated when the action changes
                            if (actionChanged || handler === c2.k_2.a) {
                                // This handler is built from the action itself, not from label.
                                handler = ClickCallback(action, 1)
                                composer.h0(handler)
                            }
                            showTextAction(icon, text, color, handler as y40.a_2, composer, 0)
                            composer.p(false)
                        }
                    }
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> {
                val icon = payload as Int?
                val text = label as String?
                val rowScope = scope as n1_2
                val composer = composerArg as q_2
                var changed = changedArg as Int
                // If bits 6 are clear, 4 is added when composer.f(rowScope) is true, otherwise 2.
                // For example, 0 becomes 4, and then (4 and 0x13) = 0, which is not 18, so the
                // slot composes.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(rowScope)) 4 else 2
                }
                val shouldCompose = composer.N(changed and 1, (changed and 0x13) != 18)
                if (shouldCompose) {
                    // This records whether the icon branch ran, which decides the text fallback
                    // below.
                    val iconResult: Unit?
                    if (icon == null) {
                        composer.W(431868618)
                        composer.p(false)
                        iconResult = null
                    } else {
                        composer.W(431868619)
                        y90.c_2.g(text, icon, color, composer, 0)
                        composer.p(false)
                        iconResult = Unit
                    }
                    // without an icon the label is shown as plain text
                    if (iconResult == null) {
                        composer.W(1399406831)
                        // Only bits 0xe of changed are passed on. For example, 4 stays 4 and 18
                        // becomes 2.
                        ya.a_2.e(rowScope, text, color, composer, changed and 0xe)
                        composer.p(false)
                    } else {
                        composer.W(1399403917)
                        composer.p(false)
                    }
                } else {
                    composer.Q()
                }
                return Unit
            }
        }
    }
}
