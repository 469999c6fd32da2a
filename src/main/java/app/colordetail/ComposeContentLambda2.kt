/*
 * Holds twelve composable UI bodies and one text-styling helper in one class, picked by the
 * integer fixed at construction; captured and extra carry that case's inputs and are cast to the
 * needed types only when the case runs. invoke sends case 3 to setTypefaceSpan and every other
 * case through callComposable into content, which switches on caseId again. The class keeps no
 * mutable state of its own, so callers must pair each caseId with captured and extra values of the
 * matching types, or the first cast in that branch throws ClassCastException.
 */
package app.colordetail

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import android.text.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdarex.diy.R
import app.colors.NamedItem as ColorCardModel
import app.feature.tiles.PromoCarouselItem as ColorListItem
import app.colorlist.ShopInformation
import app.account.ui.ModuleComposableLambda
import app.colorupdate.SetLoadingAction as MenuItemAction
import app.runtime.callComposable
import app.coroutines3.Composer
import app.forms2.formatColorNumber
import app.feature.tiles.LoadState
import app.colors.NamedItem as ColorDetailModel
import app.swatches.SwatchEntry
import app.swatches.SwatchEntryModel
import app.colors.showColorPair as SwatchPairRow
import app.tabhost.TabsContent
import app.tabs.TabsState
import app.theme.AppTypography
import theme.ErrorColor as Rd_BUI_Textbox_border_error_default
import app.tiles.Tile

/**
 * Several content lambdas sharing one class; [caseId] selects the body that [invoke] runs.
 */
class ComposeContentLambda2(
    val caseId: Int,
    val captured: Any,
    val extra: Any
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Fixes caseId to 8 and stores itemContent in captured and items in extra; case 8 casts in
     * that same order, so swapping the two arguments would fail at its first cast.
     */
    constructor(
        items: List<String>,
        itemContent: ComposableLambda
    ) : this(
        8,
        itemContent,
        items
    )

    /**
     * Case 3 is the paragraph's typeface span setter (span style, start, end); the other cases are
     * composable content, called with their argument or scope, the Composer and the change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Case 3 is tested first because for it p2 is an Int start offset, not a Composer, so the
        // cast on the other path would throw.
        if (caseId == 3) {
            setTypefaceSpan(p1, p2, p3)
        } else {
            // For composable cases p2 must be the Composer; p3, the change flags, is not
            // forwarded, and content only ever sees p1.
            callComposable(p2 as Composer) { content(p1) }
        }
    }

    /**
     * Generic types are erased, so casts such as List<String> or MutableState<Boolean> are
     * unchecked; a wrong element type fails only later, where the element is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun content(p1: Any?) {
        // Only cases 1, 5, 6 and 9 read p1; the rest draw every input from captured and extra.
        when (caseId) {
            // The close header is one Column and sheetContent is emitted after it, so how the two
            // are placed depends on the parent layout calling this lambda.
            0 -> {
                val sheetContent = captured as @Composable () -> Unit
                val onClose = extra as () -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 16.dp, start = 0.dp, end = 24.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // Tapping the icon only calls onClose; this header has no other control.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_dropcloth),
                        contentDescription = stringResource(id = R.string.cd_navigate_close),
                        modifier = Modifier.clickable { onClose() }
                    )
                }
                sheetContent()
            }
            1 -> {
                val tabsState = captured as TabsState
                val onArtisticAction = extra as (Any?) -> Unit
                val restoreBottomNav = p1 as () -> Unit
                // restoreBottomNav runs before onArtisticAction, so the bottom bar is restored
                // before the chosen destination is handled.
                TabsContent(tabsState) { destination ->
                    restoreBottomNav()
                    onArtisticAction(destination)
                }
            }
            2 -> {
                val onProgressUpdate = captured as (Any?) -> Unit
                val hasSearched = extra as MutableState<Boolean>
                // Keyed only on onProgressUpdate: the action is rebuilt when that callback's
                // identity changes, but a new hasSearched state with the same callback keeps the
                // old one. The two actions differ only in their last argument, 0 here and 1 below.
                val onFirstClick = remember(onProgressUpdate) {
                    MenuItemAction(hasSearched, onProgressUpdate, 0)
                }
                DropdownMenuItem(
                    text = ModuleComposableLambda(26) as @Composable () -> Unit,
                    onClick = onFirstClick as () -> Unit
                )
                val onSecondClick = remember(onProgressUpdate) {
                    MenuItemAction(hasSearched, onProgressUpdate, 1)
                }
                DropdownMenuItem(
                    text = ModuleComposableLambda(27) as @Composable () -> Unit,
                    onClick = onSecondClick as () -> Unit
                )
            }
            // error serves as both the icon's content description and the title, with errorMessage
            // as body text, all drawn in the error color.
            4 -> {
                val error = captured as String
                val errorMessage = extra as String
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_not_allowed),
                        contentDescription = error,
                        modifier = Modifier.padding(end = 8.dp),
                        tint = Rd_BUI_Textbox_border_error_default
                    )
                    // weight(1f) in the Row gives this Column the width left after the icon and
                    // its 8dp end padding.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                            .weight(1f)
                    ) {
                        Text(
                            text = error,
                            modifier = Modifier.padding(bottom = 12.dp),
                            style = AppTypography.headlineMedium.copy(
                                color = Rd_BUI_Textbox_border_error_default,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium
                            )
                        )
                        Text(
                            text = errorMessage,
                            style = AppTypography.bodyMedium.copy(
                                color = Rd_BUI_Textbox_border_error_default,
                                fontSize = 14.sp,
                                lineHeight = 16.sp
                            )
                        )
                    }
                }
            }
            5 -> {
                val onLoading = captured as @Composable () -> Unit
                val content = extra as @Composable () -> Unit
                val loadingView = p1 as LoadState
                // Only Loading and Success render anything; Loading shows onLoading and Success
                // shows content.
                when (loadingView) {
                    LoadState.Loading -> onLoading()
                    LoadState.Success -> content()
                    // An Error state emits nothing, so the slot stays empty rather than showing
                    // either lambda.
                    LoadState.Error -> {}
                }
            }
            6 -> {
                val onColorSelected = captured as (Any?) -> Unit
                val onDismiss = extra as (Any?) -> Unit
                val entry = p1 as SwatchEntryModel
                // p1 is the entry for this position; the second argument is always passed as null.
                SwatchEntry(entry, null, onColorSelected, onDismiss)
            }
            7 -> {
                val paletteTitle = captured as ColorCardModel
                val trailingContent = extra as @Composable () -> Unit
                // The card's background and both text colors come from the model, so the caller
                // controls contrast through color and textColor.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(paletteTitle.color)
                        .padding(12.dp)
                ) {
                    // The identifier is shown through formatColorNumber above the bold name.
                    Text(
                        text = paletteTitle.identifier.formatColorNumber(),
                        color = paletteTitle.textColor,
                        style = AppTypography.bodyLarge
                    )
                    Text(
                        text = paletteTitle.name,
                        color = paletteTitle.textColor,
                        fontWeight = FontWeight.Bold,
                        style = AppTypography.displaySmall
                    )
                    // weight(1f) gives this Row the Column's leftover height, so with Bottom and
                    // End alignment trailingContent sits in the bottom-end corner.
                    Row(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        trailingContent()
                    }
                }
            }
            8 -> {
                val itemContent = captured as @Composable (String) -> Unit
                val items = extra as List<String>
                // itemContent is called once per string in list order with no key, so items keep
                // identity by position; an empty list emits nothing.
                for (item in items) {
                    itemContent(item)
                }
            }
            9 -> {
                val paletteLocation = captured as ArrayList<ColorListItem>
                val onProgressUpdate = extra as (Any?, Any?) -> Unit
                val imagePath = p1 as Int
                // p1 is an index into paletteLocation; an index outside 0 until size throws
                // IndexOutOfBoundsException before the Card is built.
                val item = paletteLocation[imagePath]
                val detail = item.promo
                // The card body is a remembered ComposeContentLambda3 in its case 5, given the
                // promo, the callback and the whole item.
                Card(
                    shape = RoundedCornerShape(10.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                    content = rememberComposableLambda(
                        -812855966,
                        true,
                        ComposeContentLambda3(detail, onProgressUpdate, item, 5)
                    ) as @Composable ColumnScope.() -> Unit
                )
            }
            10 -> {
                val shopInformation = captured as ShopInformation
                val onScanComplete = extra as (Any?) -> Unit
                // The click passes the whole ShopInformation to onScanComplete, not just its
                // number; padding is zero and selected is always false.
                Tile(
                    shopInformation.number,
                    { onScanComplete(shopInformation) },
                    horizontalPadding = 0.dp,
                    verticalPadding = 0.dp,
                    selected = false,
                    details = shopInformation.details
                )
            }
            else -> {
                // Every caseId not matched above lands here; first() throws NoSuchElementException
                // on an empty list. For a list of one the row gets (a, null), and for three items
                // the third is ignored.
                val items = captured as List<ColorDetailModel>
                val onTap = extra as (Any?) -> Unit
                SwatchPairRow(items.first(), items.getOrNull(1), onTap)
            }
        }
    }

    /**
     * Builds a Typeface from the span style's font fields and applies it to characters start until
     * end of captured; for start 2 and end 5 that covers indices 2, 3 and 4.
     */
    @Suppress("UNCHECKED_CAST")
    private fun setTypefaceSpan(p1: Any?, p2: Any?, p3: Any?) {
        val spannable = captured as Spannable
        val resolveTypeface =
            extra as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
        val spanStyle = p1 as SpanStyle
        val start = p2 as Int
        val end = p3 as Int
        // A missing weight or style falls back to Normal and a missing synthesis to All, while
        // fontFamily is passed on as is, even when null; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the span.
        spannable.setSpan(
            TypefaceSpan(
                resolveTypeface(
                    spanStyle.fontFamily,
                    spanStyle.fontWeight ?: FontWeight.Normal,
                    spanStyle.fontStyle ?: FontStyle.Normal,
                    spanStyle.fontSynthesis ?: FontSynthesis.All
                )
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
