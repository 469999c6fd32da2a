package app.forminput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.runtime.callComposable
import checkout.contact.CheckoutContactInputData
import com.evdarex.diy.R
import contactinfo.CheckoutInputField

/** The checkout's form sections as the hand-expanded dispatchers call them, with the composer passed by hand. */
object Animator2 {
    /**
     * The contact section's fields (first name, last name, email), each typed change handed to
     * [onInput], and its save button, on while [enabled] (the fields are valid), running [onSave].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun contactSection(inputData: CheckoutContactInputData, enabled: Boolean, onInput: (Nothing) -> Unit, onSave: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) {
            val onTextChange = onInput as (InputModel) -> Unit
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                CheckoutInputField(inputData.firstNameInputModel, false, onTextChange)
                CheckoutInputField(inputData.lastNameInputModel, false, onTextChange)
                CheckoutInputField(inputData.emailInputModel, false, onTextChange)
                Button(onClick = onSave, enabled = enabled, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.save_cta_label)) }
            }
        }
}
