/*
 * Compose UI for the checkout: section cards, title and billing headers, the payment button area,
 * and a bottom sheet built on MaxOrdersSheet. PaymentScreen ties the payment part together. It
 * passes the current authorization status to initViewModel, which either reports the status
 * through onStatusUpdate or builds a GooglePayComponent into a shared MutableState holder. That
 * holder goes to the secondary slot of StatusContent, next to ActionButton as the primary, and the
 * whole area is composed only while a remembered showButtons flag is true. CancelDialog opens its
 * sheet on entry and calls onCanceled after the sheet hides.
 */
package app.checkout2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.theme.AppTypography
import app.theme.BodyText
import app.theme.HeadingText
import app.theme.SectionBackground
import com.adyen.checkout.googlepay.GooglePayComponent
import com.evdarex.diy.R
import components.PrimaryButton
import googlepay.state.AuthorizationStatus
import googlepay.state.AuthorizedStatus
import kotlinx.coroutines.launch
import layouts.ButtonGroup

/**
 * Lays out the two button slots inside ButtonGroup on a full-width band with the section
 * background, primary first and then secondary. The arrangement depends only on paddingStart:
 * exactly 1f selects FullWidthArrangement, and any other value, such as 0.5f, selects
 * SplitArrangement. authStatus and paddingEnd serve only as remember keys, so changing them
 * recomputes the same choice.
 */
@Composable
fun StatusContent(
    authStatus: AuthorizationStatus,
    paddingStart: Float,
    paddingEnd: Float,
    primary: @Composable () -> Unit,
    secondary: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(SectionBackground, RectangleShape)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        val arrangement: ButtonGroupArrangement = remember(authStatus, paddingStart, paddingEnd) {
            if (paddingStart == 1f) FullWidthArrangement else SplitArrangement
        }
        ButtonGroup(arrangement, null, null, null) {
            primary()
            secondary()
        }
    }
}

/**
 * A card whose header row holds an icon, a label that fills the remaining width, and a trailing
 * slot. content is composed below the header only while visible is true, and animateContentSize on
 * the outer Column animates the height change as content appears or disappears. The header is
 * clickable only when enabled is true. Because enabled defaults to false, a caller that passes
 * only onClick gets a row that ignores taps.
 */
@Composable
fun AnimatedVisibility(
    visible: Boolean,
    enabled: Boolean = false,
    labelRes: Int,
    iconRes: Int,
    onClick: () -> Unit = {},
    trailing: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize()
    ) {
        Card(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = SectionBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled, onClick = onClick)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no content description on the icon, accessibility services read only the
                // label text for the row.
                Icon(painter = painterResource(iconRes), contentDescription = null)
                Text(
                    text = stringResource(labelRes),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp)
                )
                trailing()
            }
            if (visible) {
                content()
            }
        }
    }
}

/**
 * Full-width checkout title on a white band, with extra top padding and a 32sp style.
 */
@Composable
fun CheckoutTitle() {
    Text(
        text = stringResource(R.string.checkout_app_bar_title),
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
        style = AppTypography.bodyLarge.copy(
            color = HeadingText,
            fontSize = 32.sp,
            lineHeight = 36.sp
        )
    )
}

/**
 * Hosts the payment button area. Each recomposition runs initViewModel with the current
 * authStatus. MissingGPayComponent then receives the same googlePayComponent holder that
 * initViewModel may fill.
 */
@Composable
fun PaymentScreen(
    fragment: Fragment,
    authStatus: AuthorizationStatus,
    enabled: Boolean,
    labelRes: Int,
    paddingStart: Float,
    paddingEnd: Float,
    onStatusUpdate: (AuthorizationStatus) -> Unit,
    onNativeButtonClicked: () -> Unit,
    onMissingGPayComponent: () -> Unit
) {
    // Starts true, so the buttons show on first composition; only onShow and onHide below change
    // it.
    val showButtons = remember { mutableStateOf(true) }
    // Remembered without keys, so c_2.e receives the same lambda instance on every recomposition.
    val onShow = remember { { showButtons.value = true } }
    val onHide = remember { { showButtons.value = false } }
    com.bumptech.glide.c_2.e(onShow, onHide)
    // Remembered without keys, so this State object keeps one identity for the life of the
    // composition; initViewModel uses that object as its composition key.
    val statusState = remember { derivedStateOf { authStatus } }
    // Shared holder: initViewModel writes the built component here and MissingGPayComponent reads
    // it, so both must receive this same instance.
    val googlePayComponent = remember { mutableStateOf<GooglePayComponent?>(null) }
    initViewModel(
        statusState,
        authStatus,
        onStatusUpdate,
        fragment,
        googlePayComponent
    )
    // Reading showButtons.value here subscribes PaymentScreen to it, so calls to onShow or onHide
    // trigger a recomposition that adds or removes the button area.
    if (showButtons.value) {
        StatusContent(
            authStatus,
            paddingEnd,
            paddingStart,
            primary = { ActionButton(labelRes, enabled, onNativeButtonClicked) },
            secondary = { MissingGPayComponent(enabled, googlePayComponent, onMissingGPayComponent) }
        )
    }
}

/**
 * One section of the checkout as a card: its icon and title, an edit link while it is not being
 * edited, and its content while it is.
 */
@Composable
fun OptionCard(
    isActive: Boolean,
    enabled: Boolean = true,
    drawableId: Int,
    stringId: Int,
    onEditClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    onEdit: @Composable () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = SectionBackground),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(drawableId), contentDescription = null)
            Text(
                text = stringResource(stringId),
                modifier = Modifier.padding(start = 12.dp).weight(1f),
                style = AppTypography.displaySmall.copy(color = HeadingText, fontSize = 16.sp, fontWeight = FontWeight.Bold),
            )
            // The edit link shows only while the card is collapsed and enabled. Once active, the
            // card shows its content instead, and the header offers nothing to tap.
            if (!isActive && enabled) {
                Text(
                    text = stringResource(R.string.checkout_edit_cta_label),
                    modifier = Modifier.clickable(onClick = onEditClick),
                    color = BodyText,
                )
            }
            // The optional trailing slot sits after the edit link; null draws nothing there.
            trailing?.invoke()
        }
        if (isActive) onEdit()
    }
}

/**
 * Bold 16sp header for the billing and card section; the modifier passes through, so the caller
 * controls its padding and width.
 */
@Composable
fun BillingHeader(modifier: Modifier = Modifier) {
    val text = stringResource(R.string.billing_and_card_info_screen_header)
    Text(
        text = text,
        modifier = modifier,
        style = AppTypography.displaySmall.copy(
            color = HeadingText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp
        )
    )
}

/**
 * Shows MaxOrdersSheet in a modal bottom sheet while enabled is true, and the sheet stays in
 * composition until enabled turns false. Both the dismiss request and the sheet's button hide the
 * sheet first. They call onCanceled only once the hide coroutine finishes, and invokeOnCompletion
 * also calls it if that coroutine is cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelDialog(
    enabled: Boolean,
    onCanceled: () -> Unit
) {
    if (enabled) {
        val scope = rememberCoroutineScope()
        // skipPartiallyExpanded makes show() go straight to full height. Because
        // confirmValueChange accepts every change, swipes and outside taps can close the sheet.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { true }
        )
        val showSheet: () -> Unit = { scope.launch { sheetState.show() } }
        // Keyed on Unit, so the show animation starts once each time the sheet enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) { showSheet() }
        // The drag handle is empty and window insets are zero, so MaxOrdersSheet's own
        // navigationBarsPadding keeps its button clear of the navigation bar.
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onCanceled() }
            },
            modifier = Modifier.wrapContentHeight(),
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            MaxOrdersSheet(onClick = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onCanceled() }
            })
        }
    }
}

/**
 * Centered title, subtitle and primary button; pressing the button runs onClick unchanged, and the
 * sheet offers no other action.
 */
@Composable
fun MaxOrdersSheet(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 48.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and subtitle are read out as a single element
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {},
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title's 48dp side padding, against 16dp for the subtitle, makes the title wrap
            // earlier.
            Text(
                text = stringResource(R.string.max_orders_bottom_sheet_title),
                modifier = Modifier.padding(horizontal = 48.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.displayLarge.copy(
                    color = BodyText,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.75).sp,
                    lineHeight = 28.sp
                )
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.max_orders_bottom_sheet_sub_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.displaySmall.copy(
                    color = BodyText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            text = stringResource(R.string.max_orders_bottom_sheet_cta),
            onClick = { onClick() }
        )
    }
}

/**
 * Primary payment button with horizontal padding and navigation-bar padding, which keeps it above
 * the system navigation bar.
 */
@Composable
fun ActionButton(
    labelRes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    PrimaryButton(
        Modifier
            .padding(horizontal = 16.dp)
            .navigationBarsPadding(),
        stringResource(labelRes),
        enabled,
        PaddingValues(13.dp),
        onClick
    )
}

/**
 * Runs during composition rather than as an effect, so its body executes on every recomposition of
 * PaymentScreen. With an AuthorizedStatus and non-null componentData, it builds a
 * GooglePayComponent through PROVIDER.get, using the fragment and its activity's application, and
 * stores it in holder. Any other status goes to onStatusUpdate and nothing is built. The key wraps
 * the body with statusState, whose identity stays fixed.
 */
@Composable
fun initViewModel(
    statusState: State<AuthorizationStatus>,
    authStatus: AuthorizationStatus,
    onStatusUpdate: (AuthorizationStatus) -> Unit,
    fragment: Fragment,
    holder: MutableState<GooglePayComponent?>
) {
    key(statusState) {
        val componentData = if (authStatus is AuthorizedStatus) {
            authStatus.componentData
        } else {
            // Called directly during composition, so it fires again each time this recomposes with
            // a status that is not AuthorizedStatus.
            onStatusUpdate(authStatus)
            null
        }
        if (componentData != null) {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so this step needs an attached fragment.
            val application = fragment.requireActivity().application
            holder.value = GooglePayComponent.PROVIDER.get(
                fragment,
                componentData.checkoutSession,
                componentData.paymentMethod,
                componentData.configuration,
                application,
                componentData.componentCallback,
                componentData.tag
            )
        }
    }
}
