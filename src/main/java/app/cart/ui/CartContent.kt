/*
 * Builds the cart screen's Compose UI for the empty cart and for a cart that only has saved
 * colours, plus a price-card row and two quantity helpers. CartContainer and CartContent each fill
 * the screen with the background colour and pass their callbacks down. CartContent forwards
 * everything to SavedColorsSection, which maps the colours to row models and turns row clicks back
 * into colours by their index. offsetStart and offsetEnd return copies with one quantity shifted
 * by delta.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.util3.CurrencyFormatter
import org.koin.compose.koinInject
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import app.colors.ui.SavedColorsContent
import app.scoring.SavedFavoritesModel
import app.scoring.SelectUiModel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource as rememberVectorPainter
import app.theme.AppTypography
import app.theme.ColorDefaults
import app.math.MathUtils
import com.evdarex.diy.R

private val paletteDefault = v2.p_2.n
private val cardColor = MathUtils.parseHexColor("#2f2f30")

/**
 * Shows the empty-cart layout. The only input is the callback for the bottom button.
 */
@Composable
fun CartContainer(
    onStartExploring: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorDefaults.backgroundColor),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // EmptyCartContent is a ColumnScope extension, so it can only be called inside a Column
        // like this one. Its weight(1f) relies on that scope.
        EmptyCartContent(onClick = onStartExploring)
    }
}

/**
 * Shows the saved-colours layout. Every argument passes straight through to SavedColorsSection,
 * with onClick becoming its remove callback.
 */
@Composable
fun CartContent(
    colors: List<SelectUiModel>,
    hasSavedMoreColorsThanMax: Boolean,
    onColorClick: (SelectUiModel) -> Unit,
    onViewAllClick: () -> Unit,
    onOrderNowClick: () -> Unit,
    onClick: (SelectUiModel) -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorDefaults.backgroundColor),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // remember keyed on onClick keeps the same wrapper lambda across recompositions until a
        // new onClick arrives. Without it, a fresh lambda would reach SavedColorsSection on every
        // recomposition.
        val onRemoveColor = remember(onClick) { { model: SelectUiModel -> onClick(model) } }

        SavedColorsSection(
            savedColors = colors,
            hasMoreColors = hasSavedMoreColorsThanMax,
            onColorClick = onColorClick,
            onViewAllClick = onViewAllClick,
            onOrderNowClick = onOrderNowClick,
            onRemoveColor = onRemoveColor,
        )

    }
}

@Composable
fun ColumnScope.EmptyCartContent(
    onClick: () -> Unit,
) {

    // weight(1f) gives this column all the height the button below leaves free, so the icon and
    // both texts sit centred above the button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShoppingCartIcon()

        Text(
            text = stringResource(R.string.empty_cart_message),
            style = AppTypography.typography.a.copy(
                color = ColorDefaults.textColor,
                fontWeight = FontWeight.Normal,
                lineHeight = MathUtils.toSp(28),
            )
        )


        Text(
            text = stringResource(R.string.empty_cart_sub_message),
            style = AppTypography.typography.c.copy(
                color = ColorDefaults.textColor,
                fontWeight = FontWeight.Normal,
                lineHeight = MathUtils.toSp(22),
            )
        )
    }

    // This button is a sibling of the weighted column, not a child of it, so it stays pinned at
    // the bottom of the caller's Column.
    ActionButton(
        text = stringResource(R.string.start_exploring),
        onClick = onClick,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),

        )
}

@Composable
fun SavedColorsSection(
    savedColors: List<SelectUiModel>,
    hasMoreColors: Boolean,
    onColorClick: (SelectUiModel) -> Unit,
    onViewAllClick: () -> Unit,
    onOrderNowClick: () -> Unit,
    onRemoveColor: (SelectUiModel) -> Unit,
) {
    // Dynamic configuration based on hasMoreColors
    val subtitleRes = if (hasMoreColors) R.string.ten_most_recent_cart else R.string.order_from_saved_colors_cart



    Column(modifier = Modifier.fillMaxSize()) {
        // The weighted header takes whatever height SavedColorsSection's list does not use, which
        // pushes the list to the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            ShoppingCartIcon()

            Text(
                text = stringResource(R.string.empty_cart_message),
                style = AppTypography.typography.a.copy(
                    color = ColorDefaults.textColor,
                    fontWeight = FontWeight.Normal,
                    lineHeight = MathUtils.toSp(32),
                ),
            )


            Text(
                text = stringResource(subtitleRes),
                style = AppTypography.typography.a.copy(
                    color = ColorDefaults.textColor,
                    fontSize = MathUtils.toSp(16),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = MathUtils.toSp(20),
                ),
            )

        }

        // The view-all and remove buttons are always enabled on this screen. Removal goes through
        // onRemoveColor.
        // The saved colours' list takes its own row model; each row's id is the colour's place in
        // savedColors, so its clicks hand back that colour. Its bottom button orders them all.
        val models = savedColors.mapIndexed { index, color ->
            SavedFavoritesModel(
                id = index, name = color.name, swNumber = color.swIdentifier,
                labelColor = if (color.color.luminance() < 0.5f) Color.White else Color.Black, color = color.color,
            )
        }
        // it.id indexes back into savedColors. models is built from the same list in the same
        // order, so each index matches as long as savedColors is the list these models came from.
        SavedColorsContent(
            models = models,
            navigateToColorDetail = { onColorClick(savedColors[it.id]) },
            navigateToViewAll = onViewAllClick,
            titleRes = R.string.your_saved_colors,
            showViewAll = true,
            onDelete = { onRemoveColor(savedColors[it.id]) },
            onCloseClick = onOrderNowClick,
        )
    }
}

/**
 * painterResource is imported under the name rememberVectorPainter, so this loads the drawable
 * resource. The contentDescription is a fixed English string, not a string resource.
 */
@Composable
fun ShoppingCartIcon() {
    Icon(
        painter = rememberVectorPainter(id = R.drawable.shopping_cart),
        contentDescription = "Shopping Cart",
        tint = ColorDefaults.textColor
    )
}

/** The colour with [delta] more colour chips (the item row's steppers, ZoomStepAction 0 and 1). */
fun offsetStart(model: SelectUiModel, delta: Int): SelectUiModel =
    model.copy(colorChip = model.colorChip.copy(quantity = model.colorChip.quantity + delta))

/** The colour with [delta] more peel-and-stick samples (ZoomStepAction 2 and 3). */
fun offsetEnd(model: SelectUiModel, delta: Int): SelectUiModel =
    model.copy(peelAndStick = model.peelAndStick.copy(quantity = model.peelAndStick.quantity + delta))

/**
 * A row of the cart's lists (CartItemLambda): the first commit's price card (PriceCardContent) of
 * the colour's [card] line, with the bulk price when [isBulk], + while [canAdd], − and the trash can.
 * [onMore] is a row's fourth action, which the cart's rows leave unset.
 */
@Composable
fun CartItemContent(
    item: SelectUiModel,
    card: CartColorUi,
    isBulk: Boolean = false,
    canAdd: Boolean,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    onRemove: () -> Unit,
    onMore: () -> Unit = {},
    formatter: CurrencyFormatter = koinInject(),
) {
    // fillMaxWidth lets the price card span the row, and the Column supplies the ColumnScope that
    // the card's content needs.
    Column(modifier = Modifier.fillMaxWidth()) {
        // PriceCardContent returns the content rather than drawing it. Invoking it with this
        // Column's scope as receiver is what actually draws it.
        PriceCardContent(item, formatter, card, isBulk, canAdd, onIncrease, onDecrease, onRemove, onMore).invoke(this)
    }
}
