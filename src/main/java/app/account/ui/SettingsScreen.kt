@file:OptIn(ExperimentalMaterial3Api::class)

package app.account.ui

import android.support.v4.media.session.a_2
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import app.theme.AppTypography
import app.theme.CardBackground
import app.theme.DebugLabelColor
import app.theme.DividerColor
import app.theme.IconTint
import app.theme.PrimaryTextColor
import app.theme.QrCodeBackground
import app.theme.ScreenBackground
import app.theme.SecondaryTextColor
import app.theme.SectionBackground
import app.colordetail.AppModalBottomSheet
import app.colorupdate.DebugScreen as QaDashboardContent
import app.colordetail.QrCodeCard
import app.colordetail.SavedColorCard
import app.signin.accountSignInCardContent
import app.colordetail.WelcomeCard
import app.colors.ContextAction
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.evdarex.diy.R
import account.security.SignOutConfirmationSheet
import app.ui.components.CollapsibleHeader
import dl.isDarkColor
import dl.sectionBorder
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.launch
import app.checkout.util.FullScreenDialog
import app.forms.noRippleClickable
import app.colors.ui.ViewAllRow
import app.commerce.util.ClickableLabel
import app.account3.AccountHeader
import app.account3.AccountState
import app.account3.HeaderColors

/**
 * Account rows shown to a logged-in user: profile, login and security, notifications and sign out.
 *
 * @param logout the handler for when the user taps the sign out row
 * @param navigateTo the handler for navigating from one of the rows
 */
@Composable
fun LogoutSection(
    logout: () -> Unit,
    navigateTo: (AccountRoute) -> Unit
) {
    Column(
        modifier = Modifier
            .sectionBorder(12.dp, RectangleShape, DividerColor)
            .background(SectionBackground),
    ) {
        // A 1dp divider goes above each of the four rows, including the first, so the section
        // starts with a line inside its border.
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        ProfileRow(navigateTo)
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        LoginAndSecurityRow(navigateTo)
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        NotificationsRow(navigateTo)
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        // Tapping sign out only calls logout; AccountContent passes a handler that opens a
        // confirmation sheet instead of signing out directly.
        SignOutRow(logout)
    }
}

/**
 * Displays the account rows if the user is logged in, otherwise a sign-in card; then the debug
 * section, legal links and copyright. Signing out asks for confirmation in a bottom sheet.
 */
@Composable
fun AccountContent(
    state: QaDashboardState,
    versionName: String,
    authFlags: AccountState,
    logout: () -> Unit,
    refreshFlags: () -> Unit,
    navigateTo: (AccountRoute) -> Unit,
    logScreenName: (String) -> Unit
) {
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open straight to full height, and confirmValueChange
    // returning true accepts every state change, including swipe to dismiss.
    val signOutSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    // show() and hide() suspend while the sheet animates, so they run in the composition's scope;
    // the wrappers let plain click handlers start them.
    val showSignOutSheet: () -> Unit = { scope.launch { signOutSheetState.show() } }
    val hideSignOutSheet: () -> Unit = { scope.launch { signOutSheetState.hide() } }

    Column {
        // account rows or sign-in card
        if (authFlags.isLoggedIn) {
            LogoutSection(
                logout = { showSignOutSheet() },
                navigateTo = navigateTo
            )
        } else {
            // Logged-out users get the sign-in card in place of the account rows.
            SectionDivider(navigateTo)
        }

        // test for debug or QA mode
        if (state.shouldShowQaDashboard) {
            // The QA sheet's dismiss handler receives refreshFlags, so closing the dashboard asks
            // for fresh flag values.
            DevelopmentSection(refreshFlags)
        }

        // The literal "Account" is the screen name that LegalSection logs again when its note
        // sheet is closed.
        LegalSection("Account", logScreenName)

        // copyright and legal disclaimers
        CopyrightText(versionName)
    }
    // The sheet sits outside the Column and is composed whatever the login state; its confirm path
    // calls the real logout, while cancel only hides it.
    SignOutConfirmationSheet(signOutSheetState, logout, { hideSignOutSheet() })
}

// Header: user's name and optional QR code
@Composable
fun HeaderSection(
    scrollState: ScrollState,
    headerState: MutableIntState,
    headerColors: HeaderColors,
    welcomeDetails: AccountState
) {
    // The header starts with 48dp of top padding and drops to 0 once content has scrolled; the
    // change is animated over 300 ms.
    val minTopPadding = 48.dp
    var topPadding by remember { mutableStateOf(minTopPadding) }
    val animatedTopPadding by animateDpAsState(
        targetValue = topPadding,
        animationSpec = tween(durationMillis = 300),
        label = "topPaddingAnimation"
    )
    // The effect is keyed on the ScrollState object and the header state's value, so it re-runs
    // when headerState changes and reads scrollState.value at that moment; for example, with value
    // 120 the target becomes 0.dp, and with value 0 it returns to 48.dp.
    LaunchedEffect(scrollState, headerState.value) {
        topPadding = if (scrollState.value > 0) 0.dp else minTopPadding
    }
    AccountHeader(headerColors, welcomeDetails, animatedTopPadding)
}

/**
 * Binds the color accuracy note as the sheet body so LegalSection only has to supply the state and
 * close handler.
 */
@Composable
fun DismissableModalSheet(
    sheetState: SheetState,
    closeModal: () -> Unit
) = AppModalBottomSheet(sheetState, { VirtualColorAccuracyNote() }, closeModal)

@Composable
fun EmptyFavorites() {
    // The first padding sits outside the rounded background and gives a 16dp side margin; the
    // second pads the content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(CardBackground, RoundedCornerShape(8.dp))
            .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_favorite_large),
            contentDescription = null,
            modifier = Modifier.padding(top = 8.dp)
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.account_screen_favorites_empty_body_message),
            style = AppTypography.displaySmall.copy(
                color = SecondaryTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.5).sp,
                lineHeight = 24.sp
            )
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.favorites_empty_body_subtitle),
            style = AppTypography.displaySmall.copy(
                color = SecondaryTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp
            )
        )
    }
}

@Composable
fun SignOutRow(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(SectionBackground)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the label is clickable; the rest of the padded row does not react to taps.
        ClickableLabel(stringResource(R.string.sign_out_row_label)) { onClick() }
    }
}

@Composable
fun VirtualColorAccuracyNote() {
    e_2.b(Color.White)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.virtual_color_accuracy),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.note_on_virtual_color_accuracy_title),
            modifier = Modifier.padding(top = 16.dp, bottom = 28.dp),
            style = AppTypography.displayLarge.copy(
                color = PrimaryTextColor,
                fontWeight = FontWeight.Normal,
                letterSpacing = (-0.75).sp,
                lineHeight = 28.sp
            )
        )
        // The night light name is read on its own so it can be inserted into the second paragraph
        // and then located there for bolding.
        val nightLight = stringResource(R.string.night_light)
        val firstParagraph = stringResource(R.string.color_accuracy_text_p1)
        val secondParagraph = stringResource(R.string.color_accuracy_text_p2, nightLight)
        val thirdParagraph = stringResource(R.string.color_accuracy_text_p3)
        val bodyStyle = AppTypography.displaySmall.copy(
            color = PrimaryTextColor,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp
        )
        // emphasize the night light setting name inside the second paragraph
        val start = secondParagraph.indexOf(nightLight)
        val spans = listOf(
            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Medium), start, nightLight.length + start)
        )
        Text(AnnotatedString(firstParagraph), modifier = Modifier.padding(bottom = 10.dp), style = bodyStyle)
        Text(AnnotatedString(secondParagraph, spans), modifier = Modifier.padding(bottom = 10.dp), style = bodyStyle)
        Text(AnnotatedString(thirdParagraph), style = bodyStyle)
    }
}

@Composable
fun SettingsScreen(
    headerColors: HeaderColors,
    state: QaDashboardState,
    welcomeDetails: AccountState,
    authFlagValues: AccountState,
    savedColors: List<Any>,
    navigateTo: (AccountRoute) -> Unit,
    refreshFlags: () -> Unit,
    handleQRCodeVisibility: (Boolean) -> Unit,
    showProgressIndicator: () -> Unit,
    logout: () -> Unit,
    logScreenName: (String) -> Unit
) {
    val isLoggedIn = authFlagValues.isLoggedIn
    val scrollState = rememberScrollState()
    // Shared with HeaderSection, where its value keys the padding effect, and with the collapsible
    // welcome card in ExpandableColorsContent; it starts at 1.
    val headerState = remember { mutableIntStateOf(1) }
    var backgroundColor by remember { mutableStateOf(ScreenBackground) }
    // Runs again when login state or header colors change: logged-in users get the header's
    // background color, everyone else the default screen background.
    key(isLoggedIn, headerColors) {
        backgroundColor = if (isLoggedIn) headerColors.background.color else ScreenBackground
        val window = e_2.A()
        // When no window is returned, the status bar icon style is left unchanged.
        if (window != null) {
            // light status bar icons on a dark background and vice versa
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                !isDarkColor(backgroundColor)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .statusBarsPadding()
    ) {
        // header containing user's name and optional QR code
        if (isLoggedIn) {
            HeaderSection(scrollState, headerState, headerColors, welcomeDetails)
        }
        // Everything below the header scrolls with scrollState, the same state the header reads to
        // remove its top padding.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            // expanded is the login flag, so signed-in users see the welcome card and signed-out
            // users see the sign-in prompt, whose action shows the progress indicator before
            // navigating to sign in.
            ExpandableColorsContent(
                expanded = isLoggedIn,
                state = headerState,
                welcomeDetails = welcomeDetails,
                onToggle = { handleQRCodeVisibility(true) },
                onAction = {
                    showProgressIndicator()
                    navigateTo(AccountRoute.SignIn)
                }
            )

            // Expandable sections
            SavedColorsSection(
                isLoggedIn = authFlagValues.isLoggedIn,
                savedColors = savedColors,
                navigateTo = { navigateTo(it) }
            )
            AccountContent(
                state = state,
                versionName = stringResource(
                    R.string.formatted_version_name,
                    state.versionInfo.versionName,
                    state.versionInfo.buildNumber
                ),
                authFlags = authFlagValues,
                logout = logout,
                refreshFlags = refreshFlags,
                navigateTo = { navigateTo(it) },
                logScreenName = logScreenName
            )
        }
    }
    // The overlay is driven only by qrCodeIsVisible; closing it calls
    // handleQRCodeVisibility(false) and leaves it to the caller to clear that flag.
    if (welcomeDetails.qrCodeIsVisible) {
        // Keyed on Unit, the screen name is logged once each time this branch enters composition,
        // not on every recomposition while the QR code stays visible.
        DisposableEffect(Unit) {
            logScreenName("QR Code")
            onDispose { }
        }
        FullScreenDialog(null) {
            QrCodeOverlay(welcomeDetails, handleQRCodeVisibility)
        }
    }
}

@Composable
fun SyncColorsCta(onClick: () -> Unit) {
    // Modifier order matters here: the outer padding is a margin outside the card, the tap handler
    // covers the card background, and the inner padding spaces the icon and text inside it.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(CardBackground, RoundedCornerShape(8.dp))
            .noRippleClickable { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Same bolding scheme as the color accuracy note: the bold phrase is formatted into the
        // sentence, then found by indexOf to place the Medium weight span.
        val boldText = stringResource(R.string.sync_colors_now_text_cta_bold)
        val text = stringResource(R.string.sync_colors_now_text_cta, boldText)
        val start = text.indexOf(boldText)
        val spans = listOf(
            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Medium), start, boldText.length + start)
        )
        Icon(
            painter = painterResource(R.drawable.ic_action),
            contentDescription = null,
            tint = IconTint
        )
        Text(
            text = AnnotatedString(text, spans),
            style = AppTypography.displaySmall.copy(
                color = PrimaryTextColor,
                fontWeight = FontWeight.Normal,
                lineHeight = 22.sp
            )
        )
    }
}

@Composable
fun SectionDivider(navigateTo: (AccountRoute) -> Unit) {
    HorizontalDivider(thickness = 1.dp, color = DividerColor)
    Card(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = SectionBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // The value returned by accountSignInCardContent is called with the card's own scope as
        // its argument; its action navigates to the sign-in route.
        accountSignInCardContent { navigateTo(AccountRoute.SignIn) }(this)
    }
}

@Composable
fun NotificationsRow(navigateTo: (AccountRoute) -> Unit) {
    // Navigates to the notifications route when the row is tapped.
    SettingsRow(
        iconRes = R.drawable.bell,
        labelRes = R.string.notifications_row_label,
        onIconClickedAction = { navigateTo(AccountRoute.Notifications) }
    )
}

@Composable
fun ProfileRow(navigateTo: (AccountRoute) -> Unit) {
    // Navigates to the profile route when the row is tapped.
    SettingsRow(
        iconRes = R.drawable.ic_person_outlined,
        labelRes = R.string.profile_row_label,
        onIconClickedAction = { navigateTo(AccountRoute.Profile) }
    )
}

@Composable
fun QaDashboardSheet(modalSheetState: SheetState, onDismiss: () -> Unit) {
    // The bottom sheet is composed only while its state reports it visible, so nothing is composed
    // here until show() has been launched.
    if (modalSheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = modalSheetState,
            containerColor = Color.White
        ) {
            QaDashboardContent()
        }
    }
}

@Composable
fun DevelopmentSection(onDismiss: () -> Unit) {
    val qaSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    val scope = rememberCoroutineScope()
    Text(
        text = "development".uppercase(Locale.ROOT),
        modifier = Modifier
            .fillMaxWidth()
            .background(ScreenBackground)
            .padding(16.dp),
        style = AppTypography.titleMedium.copy(color = DebugLabelColor, fontSize = 14.sp)
    )
    Column(
        modifier = Modifier
            .sectionBorder(12.dp, RectangleShape, DividerColor)
            .background(SectionBackground)
    ) {
        SettingsRow(
            iconRes = R.drawable.ic_bug,
            labelRes = R.string.qa_dashboard,
            onIconClickedAction = { scope.launch { qaSheetState.show() } }
        )
        QaDashboardSheet(qaSheetState, onDismiss)
    }
}

@Composable
fun QrCodeOverlay(greetingDetails: AccountState, displayQRCode: (Boolean) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color.DarkGray, Color.Gray, Color.DarkGray, Color.Gray, Color.DarkGray)
                )
            )
            .clickable { displayQRCode(false) },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card(
                modifier = Modifier
                    .padding(24.dp)
                    .wrapContentSize()
                    .clickable(enabled = false) { },
                shape = RoundedCornerShape(16.dp)
            ) {
                QrCodeCard(greetingDetails)
            }
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(QrCodeBackground),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The Close button takes the same path as tapping the backdrop.
                        Button(onClick = { displayQRCode(false) }) {
                            Text(stringResource(R.string.close))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SavedColorsList(list: List<Any>, navigateTo: (AccountRoute) -> Unit) {
    // The list is fixed at 184dp high and spaces cards 12dp apart, with only a 16dp start inset.
    d_2.g(
        Modifier
            .height(184.dp)
            .fillMaxWidth(),
        null,
        PaddingValues(start = 16.dp),
        Arrangement.spacedBy(12.dp)
    ) {
        // One SavedColorCard per saved entry, each given navigateTo for its own navigation.
        items(list) { savedColor -> SavedColorCard(savedColor, navigateTo) }
    }
}

@Composable
fun SavedColorsSection(
    isLoggedIn: Boolean,
    savedColors: List<Any>,
    navigateTo: (AccountRoute) -> Unit
) {
    // Four cases follow: logged out with no colors shows nothing; logged in with none shows the
    // header, the empty card and a spacer; colors while logged out show the list and the sync
    // prompt; colors while logged in show the list and a spacer.
    if (!isLoggedIn && savedColors.isEmpty()) {
        // not logged in and no saved colors: don't display this section
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .sectionBorder(8.dp, color = DividerColor)
                .background(SectionBackground)
        ) {
            // The view-all action always goes to the saved colors route; whether the list has
            // entries is passed as the third argument.
            ViewAllRow(
                R.string.your_saved_colors,
                { navigateTo(AccountRoute.SavedColors) },
                savedColors.isNotEmpty()
            )
            if (savedColors.isNotEmpty()) {
                SavedColorsList(savedColors, navigateTo)
            } else {
                EmptyFavorites()
            }
            // The sync prompt is offered only to signed-out users who already have saved colors;
            // otherwise a 24dp spacer closes the section.
            if (savedColors.isNotEmpty() && !isLoggedIn) {
                SyncColorsCta { navigateTo(AccountRoute.SyncColors) }
            } else {
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

@Composable
fun LoginAndSecurityRow(navigateTo: (AccountRoute) -> Unit) {
    // Navigates to the login and security route when the row is tapped.
    SettingsRow(
        iconRes = R.drawable.lock_locked,
        labelRes = R.string.login_and_security_row_label,
        onIconClickedAction = { navigateTo(AccountRoute.LoginAndSecurity) }
    )
}

@Composable
fun LegalLinkRow(
    @StringRes iconRes: Int,
    onIconClickedAction: () -> Unit
) {
    // The whole row is the tap target and shows no ripple; iconRes is used as a string resource
    // for the label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { onIconClickedAction() }
    ) {
        Text(
            text = stringResource(iconRes),
            modifier = Modifier
                .padding(16.dp)
                .weight(0.8f),
            style = AppTypography.displaySmall.copy(
                color = PrimaryTextColor,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp
            )
        )
    }
}

@Composable
fun LegalSection(
    title: String,
    logScreenName: (String) -> Unit
) {
    val context = LocalContext.current
    val noteSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    val scope = rememberCoroutineScope()
    // Opening the note shows its sheet; closing it hides the sheet and also logs the given title,
    // so the account screen name is recorded again on return.
    val openNote: () -> Unit = { scope.launch { noteSheetState.show() } }
    val closeNote: () -> Unit = {
        scope.launch { noteSheetState.hide() }
        logScreenName(title)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ScreenBackground)
            .padding(top = 8.dp)
    ) {
        // The four document links each build a ContextAction from the current context and a
        // distinct number and invoke it at once on tap.
        LegalLinkRow(iconRes = R.string.privacy_policy, { ContextAction(context, 2).invoke() })
        LegalLinkRow(iconRes = R.string.terms_of_use, { ContextAction(context, 3).invoke() })
        LegalLinkRow(iconRes = R.string.do_not_sell, { ContextAction(context, 4).invoke() })
        LegalLinkRow(iconRes = R.string.cookies_and_tracking, { ContextAction(context, 5).invoke() })
        // Unlike the links above, this row opens the color accuracy note in a bottom sheet inside
        // this screen.
        LegalLinkRow(iconRes = R.string.note_on_virtual_color_accuracy, openNote)

        // virtual color accuracy note sheet
        DismissableModalSheet(noteSheetState, closeNote)
    }
}

@Composable
fun SettingsRow(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    onIconClickedAction: () -> Unit
) {
    // clickable comes after the horizontal padding, so the 16dp strips at each side are white but
    // do not respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp)
            .clickable { onIconClickedAction() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            tint = IconTint
        )
        // The label's weight of 1 takes all remaining width, which pushes the caret to the end
        // despite the centered arrangement.
        Text(
            text = stringResource(labelRes),
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
            style = AppTypography.bodyLarge
        )
        Icon(
            painter = painterResource(R.drawable.ic_next_caret_small),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 16.dp)
        )
    }
}

@Composable
fun ExpandableColorsContent(
    expanded: Boolean,
    state: MutableIntState,
    welcomeDetails: AccountState,
    onToggle: () -> Unit,
    onAction: () -> Unit
) {
    // expanded comes from the login state in SettingsScreen.
    if (!expanded) {
        // signed out: login prompt
        Spacer(Modifier.height(16.dp))
        a_2.a(onAction)
    } else {
        // signed in: welcome card
        CollapsibleHeader(state) {
            // onToggle from SettingsScreen asks for the QR code overlay to be shown.
            WelcomeCard(welcomeDetails, onToggle)
        }
    }
}

@Composable
fun CopyrightText(versionName: String) {
    Text(
        text = stringResource(R.string.settings_copyright_statement, versionName, LocalDate.now().year),
        modifier = Modifier
            .fillMaxWidth()
            .background(ScreenBackground)
            .padding(vertical = 16.dp),
        style = AppTypography.titleLarge.copy(
            color = SecondaryTextColor,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    )
}
