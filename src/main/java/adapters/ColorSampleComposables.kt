/*
 * Shows the cart sheet for one colour. ColorSwatchItem pushes the chosen item into the view
 * model's state flow, starts SampleLoadCoroutine to fill in samples and cart limits, and renders
 * CartScreen from the collected state. CartScreen stacks a close icon, a scrolling card and an
 * add-to-cart button. User choices reach the view model only through the onAction and onConfirm
 * callbacks.
 */
package adapters

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import buttons.StyledTextButton
import com.evdarex.diy.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import swatch.ColorSwatch
import swatch.SwatchSheet
import app.theme.AppTypography
import app.colors.NamedItem
import theme.ScreenBackground
import theme.TitleColor

/**
 * Copies the item's fields into the shared view model state: selected becomes showSnackBar.
 */
@Composable
fun ColorSwatchItem(
    item: NamedItem,
    selected: Boolean,
    viewModel: SampleViewModel = koinViewModel(),
    onClick: () -> Unit
) {
    // Keyed on item and selected, so the state copy and the load run on first composition and
    // again only when either key changes, not on every recomposition.
    remember(item, selected) {
    // Only the colour fields and the snackbar flag are replaced here; samples, quantities and
    // limit flags keep their old values until the load below writes them.
    viewModel.uiState.update {
        it.copy(
            color = item.color,
            colorIdentifier = item.identifier,
            name = item.name,
            isDark = item.isDark,
            showSnackBar = selected
        )
    }
    // Launched in the view model's scope, so the load is not cancelled when this composable leaves
    // composition.
    viewModel.viewModelScope.launch {
        SampleLoadCoroutine(viewModel, item.identifier)
    }
    }
    val state = viewModel.uiState.collectAsState()
    // Each resume reloads samples and limits for the colour now in state, since getDescription
    // returns colorIdentifier, so the limits match the cart as loaded at that moment.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.viewModelScope.launch {
            SampleLoadCoroutine(viewModel, state.value.getDescription())
        }
    }
    // Remembered without keys, so it survives recomposition; SwatchSheet receives the mutable
    // holder rather than its value.
    val isScreenVisible = remember { mutableStateOf(true) }
    SwatchSheet(isScreenVisible, 0L) {
        CartScreen(
            state = state.value,
            onAction = viewModel::onAction,
            onBack = onClick,
            onConfirm = viewModel::addToCart
        )
    }
}

@Composable
fun CartScreen(
    state: State,
    onAction: (SampleAction) -> Unit,
    onBack: () -> Unit,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground)
            .padding(horizontal = 16.dp)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        CloseButton(onBack)
        SelectedSampleCard(state, onAction)
        // Enabled only while some sample is selected; right after a load that means the colour has
        // a CC sample and no PS sample, and the cart holds fewer than 12 chips.
        AddToCartButton(
            enabled = state.hasSamplesInCart,
            onClick = onConfirm
        )
    }
}

/**
 * Declared on ColumnScope so it can use weight(1f): the card takes the height left after the close
 * icon and the button, and scrolls when its content is taller.
 */
@Composable
private fun ColumnScope.SelectedSampleCard(
    state: State,
    onAction: (SampleAction) -> Unit
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(state.confirmLabelRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 40.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.title.copy(
                color = TitleColor,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 40.sp
            )
        )
        Box(modifier = Modifier.padding(horizontal = 80.dp)) {
            ColorSwatch(info = state.colorInfo, isSelected = false)
        }
        Spacer(modifier = Modifier.height(54.dp))
        ColorChooser(state.samplesCc, onAction, state.hasReachedMaxCC)
        Spacer(modifier = Modifier.height(16.dp))
        // The peel-and-stick row appears only in the US view, which also switches the title
        // resource.
        if (state.isUSView) {
            ColorSelectionRow(state.samplesPs, onAction, state.hasReachedMaxPS)
        }
        Spacer(modifier = Modifier.height(38.dp))
    }
}

// Add To Cart Button
@Composable
private fun AddToCartButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    Spacer(modifier = Modifier.height(16.dp))
    StyledTextButton(
        modifier = Modifier.padding(16.dp),
        text = stringResource(R.string.add_to_cart_button_label),
        enabled = enabled,
        icon = painterResource(id = R.drawable.add_to_cart),
        onClick = onClick
    )
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun CloseButton(onClick: () -> Unit) {
    val icon = painterResource(id = R.drawable.ic_close_dropcloth)
    Icon(
        painter = icon,
        contentDescription = "Close",
        modifier = Modifier
            .padding(vertical = 16.dp)
            .clickable(onClick = onClick)
    )
}
