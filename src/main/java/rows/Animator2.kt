package rows

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.cart.ui2.labelValueRow
import app.experience.ItemInfo
import app.forminput.InputModel
import app.runtime.callComposable

/** One label-and-value row (adapters/ComposeLambdaDispatcher.kt cases 6 and 7), with the composer passed by hand. */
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
}
