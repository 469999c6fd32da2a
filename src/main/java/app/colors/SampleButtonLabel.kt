package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.util.TextWithBadge
import com.evdarex.diy.R

// SampleButtonLabel — the order-sample button's label: the cart icon and "Order sample" on the button's colour
// (unnamed/CartButtonContent.kt is the same content in its compiled form)
@Composable
fun SampleButtonLabel(buttonColor: Color) {
    TextWithBadge(stringResource(R.string.sample_cta_label), buttonColor, R.drawable.add_to_cart)
}
