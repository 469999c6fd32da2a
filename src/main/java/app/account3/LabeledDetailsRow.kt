/*
 * Describes one row of an icon, a label and a detail. isEmailRow is true only when the label is
 * the email row label.
 */
package app.account3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evdarex.diy.R

data class LabeledDetailsRow(
    @DrawableRes val iconResId: Int,
    @StringRes val detailLabelRes: Int,
    val detail: String,
    val optionalComment: String? = null,
) {
    val isEmailRow = detailLabelRes == R.string.email_row_label
}
