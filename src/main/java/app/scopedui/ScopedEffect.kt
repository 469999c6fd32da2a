package app.scopedui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import app.coroutines3.MutableState
import app.runtime.callComposable
import app.scoped.ScopedEvent

/**
 * Keeps [holder] on the colour page's latest sheet state once each composition is applied
 * (app/colordetail/ScreenLambda.kt's last case), with the composer passed by hand.
 */
fun scopedEffect(sheet: ScopedEvent, holder: MutableState, composer: Composer, changed: Int) =
    callComposable(composer) { SideEffect { holder.value = sheet } }
