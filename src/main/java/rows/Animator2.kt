package rows

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.ui2.labelValueRow
import app.experience.ItemInfo
import app.forminput.InputModel
import app.runtime.callComposable
import checkout.contact.CheckoutContactInputData
import com.evdarex.diy.R
import contactinfo.CheckoutInputField

/**
 * One label-and-value row (adapters/ComposeLambdaDispatcher.kt cases 6 and 7), and the contact form
 * (app/colordetail/ScreenLambda2.kt kind 12, as app.forminput.Animator2), with the composer passed by hand.
 */
object Animator2 {
    /** A form field's label and the text entered in it. */
    @JvmStatic
    fun itemRow(model: InputModel, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        labelValueRow(stringResource(model.labelRes), model.text)
    }

    /** An item's label and tag. */
    @JvmStatic
    fun itemRow(item: ItemInfo, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        labelValueRow(item.label, item.tag)
    }

    /** The checkout's contact form: its fields, and Save ([onSave]) while [enabled] (the form is valid). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun contactSection(inputData: CheckoutContactInputData, enabled: Boolean, onInput: Function1<*, *>, onSave: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            val onTextChange = onInput as (InputModel) -> Unit
            CheckoutInputField(inputData.firstNameInputModel, false, onTextChange)
            CheckoutInputField(inputData.lastNameInputModel, false, onTextChange)
            CheckoutInputField(inputData.emailInputModel, false, onTextChange)
            Button(onClick = onSave, enabled = enabled, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.save_cta_label)) }
        }
}
