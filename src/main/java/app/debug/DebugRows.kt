package app.debug

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colorupdate.EnvironmentSelector
import app.colorupdate.FlagToggleRow
import app.colorupdate.ResetOnboardingButton
import app.colorupdate.ResetReturningUsersButton
import app.colorupdate.ResetUserTipsButton
import app.colorupdate.SampleOrderState
import app.colorupdate.ShippingInfoButton
import app.runtime.callComposable

/**
 * The QA dashboard's rows (app/colorupdate/DebugScreenKt.kt) in the form app/colordetail/ScreenLambda.kt
 * calls them (cases 12 to 15), with the composer passed by hand.
 */
fun resetOnboardingRow(onClick: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { ResetOnboardingButton(onClick) }

fun resetReturningUsersRow(onClick: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { ResetReturningUsersButton(onClick) }

fun resetUserTipsRow(onClick: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { ResetUserTipsButton(onClick) }

/** The shipping-info autofill button; [enabled] is whether the default shipping info is applied. */
fun autofillRow(changed: Int, composer: Composer, onClick: () -> Unit, enabled: Boolean) =
    callComposable(composer) { ShippingInfoButton(enabled, onClick) }

fun debugDivider(modifier: Modifier?, composer: Composer, changed: Int) =
    callComposable(composer) { HorizontalDivider(modifier ?: Modifier) }

fun environmentSelector(state: SampleOrderState, onEnvironmentSelected: (Any?) -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { EnvironmentSelector(state, onEnvironmentSelected) }

/** A labelled switch row: [checked] shows its state, a tap runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun toggleRow(checked: Boolean, color: Long, modifier: Modifier?, label: String, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    callComposable(composer) { FlagToggleRow(label, checked) { onClick() } }

/** A radio row: [label], marked when [selected]; a tap runs [onClick]. */
fun optionRow(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected, onClick)
            Text(label)
        }
    }
