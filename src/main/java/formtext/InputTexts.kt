package formtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.forminput.InputModel

/** The texts a form field shows from its model. */
object InputTexts {
    /** The field's hint, or its label when it has none. */
    @Composable
    fun hintText(model: InputModel): String = stringResource(model.hint ?: model.labelRes)

    /** The title of the dialog the field is typed in: its label. */
    @Composable
    fun titleText(model: InputModel): String = stringResource(model.labelRes)
}
