/*
 * Builds a Compose debug dashboard as one scrolling column of collapsible sections, each fed by a
 * view model obtained from Koin. The view models' StateFlows are collected into Compose state, so
 * rows recompose when values change. Switches and buttons send their actions back to the same view
 * models, and the changes return through the collected flows. DebugSection keeps its own expanded
 * flag and composes its content only while open, so a child section and its view model lookups run
 * only once its header has been tapped. Snackbar hosts are overlaid on the content and driven by
 * each view model's message and visibility state.
 */
package app.colorupdate

import android.support.v4.media.session.DebugFooter
import android.support.v4.media.session.a_2
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.j as OnLifecycleEvent
import com.evdarex.diy.R
import components.DebugTextButton
import feedback.BottomSpacer
import feedback.SnackbarHost
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.utils.languageAndRegionOnly
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import sections.DebugSubSection
import app.theme.AppTypography
import app.theme.DividerColor as DividerGray
import theme.ErrorLight
import theme.ErrorRed
import theme.Neutral
import app.theme.PrimaryTextColor as Primary
import app.theme.SectionBackground
import theme.SuccessGreen
import app.experience.ExperienceStore
import app.colordetail.ComposeContentLambda3

@Composable
fun DebugScreen() {
    val viewModel: ColorDataViewModel = koinViewModel()
    val accountsViewModel: AuthViewModel = koinViewModel()
    // Reading these delegated values inside the composable subscribes it, so any new emission
    // recomposes the whole screen body.
    val state by viewModel.uiState.collectAsState()
    val authenticatedAccounts by accountsViewModel.state.collectAsState()
    // Launched once when this screen enters the composition
    LaunchedEffect(Unit) { viewModel.viewModelScope.launch { viewModel.load() } }
    val scrollState = rememberScrollState()
    // These flows need an initial value, so ColorDatabaseSection receives six empty lists until
    // each flow first emits.
    val colorSummaries by viewModel.colorSummaries.collectAsState(initial = emptyList())
    val colorSummaryTranslations by viewModel.colorSummaryTranslations.collectAsState(initial = emptyList())
    val colorFamilies by viewModel.colorFamilies.collectAsState(initial = emptyList())
    val colorFamilyTranslations by viewModel.colorFamilyTranslations.collectAsState(initial = emptyList())
    val colorDetails by viewModel.colorDetails.collectAsState(initial = emptyList())
    val colorDetailsTranslations by viewModel.colorDetailTranslations.collectAsState(initial = emptyList())
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { viewModel.refresh() }
    // A Box is used so that the SnackbarHost drawn after the Column sits on top of the scrolling
    // content instead of scrolling with it.
    Box(modifier = Modifier.fillMaxWidth()) {
        // The padding is applied before verticalScroll, so the 16dp top and bottom insets stay
        // fixed outside the scrolled area.
        Column(modifier = Modifier.padding(vertical = 16.dp).verticalScroll(scrollState)) {
            QaDashboardTitle()
            // The whole ui state goes to the selector, and the index picked from the menu is
            // passed back to the view model.
            EnvironmentSelector(state, onEnvironmentSelected = { viewModel.onEnvironmentSelected(it) })
            DebugSection(title = "Feature Flags") {
                FeatureFlagsSectionContent()
            }
            DebugSection(title = "Authenticated Accounts") {
            }
            // Each sub-section inside this one is itself a DebugSection with its own expanded
            // flag, so it opens separately once this section is open.
            DebugSection(title = "Color Data Updates") {
                // The first commit's compiled body of this section (ConfirmPhotoAction case 0) draws
                // these three before the database status.
                TestUpdateSection()
                CacheUpdateSection()
                RefreshDatabaseSection()
                ColorDatabaseSection(
                    colorSummaries,
                    colorSummaryTranslations,
                    colorFamilies,
                    colorFamilyTranslations,
                    colorDetails,
                    colorDetailsTranslations
                )
            }
            DebugSection(title = "Forced Service Errors") {
                // Each call asks Koin for a different view model type, which gives three separate
                // switches. All three types are passed where a ToggleStateHandler is expected.
                ForcedErrorRow(koinViewModel<ServiceErrorViewModel>())
                ForcedErrorRow(koinViewModel<GenericErrorViewModel>())
                ForcedErrorRow(koinViewModel<MaxOrdersViewModel>())
            }
            DebugSection(title = "Set/Reset Defaults") {
                // Method references pass the action itself; nothing runs until the button is
                // clicked.
                ResetOnboardingButton(onClick = viewModel::resetOnboarding)
                ResetReturningUsersButton(onClick = viewModel::resetReturningUsers)
                // The label depends on shippingInfoIsApplied, but the same autofill action runs in
                // both cases, so the view model decides whether to apply or clear.
                ShippingInfoButton(state.shippingInfoIsApplied, onClick = viewModel::autofillContactDetails)
                ResetUserTipsButton(onClick = viewModel::resetUserTips)
            }
            DebugSection(title = "AEM Cards") {}
            DebugSection(title = "Recent Changes") {}
            VisualizationExperience()

            // locales[0] is the configuration's primary locale, and reading it through
            // LocalConfiguration recomposes this part when the configuration changes.
            val locale = LocalConfiguration.current.locales[0]
            LocaleInfo(locale)
        }
        // snackBarMessage is a string resource id that is resolved on every composition, so it
        // must stay a valid id even while the snackbar is hidden.
        SnackbarHost(
            snackbarMessage = stringResource(state.snackBarMessage),
            isSnackBarAuthEnabled = state.shouldShowSnackBar,
            onVisibilityChange = { viewModel.onSnackbarVisibilityChanged(it) }
        )
    }
}

@Composable
fun VisualizationExperience() {
    // The ExperienceStore is injected directly rather than through a view model, and its flows are
    // collected below.
    val exStore = koinInject<ExperienceStore>()

    Spacer(modifier = Modifier.height(16.dp))
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val ex by exStore.stateFlow.collectAsState()
            Text(
                text = "Current Visualization Experience:",
                fontWeight = FontWeight.Bold
            )
            Text(ex.toString(), fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Each flow is tied to the label it is shown under: experienceState under Uploaded Image,
        // paintFilterState under Paint Avail Filter, timestampState under Color Collection,
        // deepLinkState under DeepLink and lastState under Promotion Card. Keep these pairings
        // when editing.
        val uploadedImage by exStore.experienceState.collectAsState()
        val paintAvailFilter by exStore.paintFilterState.collectAsState()
        val colorCollection by exStore.timestampState.collectAsState()
        val deepLink by exStore.deepLinkState.collectAsState()
        val promotionCard by exStore.lastState.collectAsState()
        Text(
            text = "Tier 1 Primary Consideration:",
            modifier = Modifier.padding(horizontal = 12.dp),
            fontWeight = FontWeight.Bold
        )
        Column(
            modifier = Modifier.padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = "Uploaded Image:",
                modifier = Modifier.padding(horizontal = 16.dp),
                fontWeight = FontWeight.Bold
            )
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text("${uploadedImage.visualizationExperience} ")
                // A timestamp of 0 or below counts as unset, so only the experience is shown, with
                // no time suffix.
                if (uploadedImage.timestamp > 0L) {
                    Text("at ${a_2.n(uploadedImage.timestamp)} ")
                }
            }
        }
        // The sort is stable and newest first. For example, timestamps 50, 0, 200 and 0 give
        // DeepLink, Paint Avail Filter, Color Collection, Promotion Card, because the two zeros
        // keep their listed order.
        val considerations = listOf(
            "Paint Avail Filter" to paintAvailFilter,
            "Color Collection" to colorCollection,
            "DeepLink" to deepLink,
            "Promotion Card" to promotionCard
        ).sortedByDescending { it.second.timestamp }
        Text(
            text = "Tier 2 Considerations (by most recent)",
            modifier = Modifier.padding(horizontal = 12.dp),
            fontWeight = FontWeight.Bold
        )
        Column(
            modifier = Modifier.padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            for ((name, consideration) in considerations) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = "$name:",
                        modifier = Modifier.padding(horizontal = 16.dp),
                        fontWeight = FontWeight.Bold
                    )
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("${consideration.visualizationExperience} ")
                        if (consideration.timestamp > 0L) {
                            Text("at ${a_2.n(consideration.timestamp)} ")
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun FeatureFlagsSectionContent(viewModel: FeatureFlagViewModel = koinViewModel()) {
    // The no-argument collectAsState needs a StateFlow, which is why the state is cast before
    // collecting.
    val state by (viewModel.state as StateFlow<SettingsUiState>).collectAsState()

    // There is one row per map entry, in the map's iteration order. The switch passes the
    // requested checked value to setFlag under that entry's key.
    for (entry in state.flags.entries) {
        val flag = entry.key
        val isEnabled = entry.value
        FlagToggleRow(flagName = flag, enabled = isEnabled, onClick = { viewModel.setFlag(entry.key, it) })
    }
    // The account tab version buttons are composed only while shouldShowSnackBar is true.
    if (state.shouldShowSnackBar) {
        DebugSubSection(padding = 16.dp, title = "Select Account Tab Version") {
            // The two versions VersionSetter sets (its kinds 0 and 1).
            DebugButton(label = "2.0.0", onClick = { VersionSetter(viewModel, 0).invoke() })
            DebugButton(label = "1.25.0", onClick = { VersionSetter(viewModel, 1).invoke() })
        }
    }
    // Unlike DebugScreen's host, this message is already a string and is not a resource id.
    SnackbarHost(
        snackbarMessage = state.snackbarMessage,
        isSnackBarAuthEnabled = state.shouldShowSnackBar,
        onVisibilityChange = { viewModel.onSnackbarVisibilityChanged(it) }
    )
}

/** One forced service error's switch: its description, and whether the app's requests get that error. */
@Composable
fun ForcedErrorRow(handler: ToggleStateHandler) {
    // The switch's requested value is ignored: every tap calls toggleError. The switch then shows
    // isOverriding once the handler's state flow emits again.
    val state by (handler.state as StateFlow<ForceErrorState>).collectAsState()
    FlagToggleRow(flagName = state.description, enabled = state.isOverriding, onClick = { handler.toggleError() })
}

/**
 * The row is stateless. The switch shows only the enabled value it is given, so it moves only when
 * the caller's state changes after onClick.
 */
@Composable
fun FlagToggleRow(flagName: String, enabled: Boolean, onClick: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            flagName,
            style = AppTypography.displaySmall.copy(
                color = Primary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
        )
        // The checked thumb and the unchecked track both use the divider gray, and the checked
        // track uses the primary text color.
        Switch(
            checked = enabled,
            onCheckedChange = onClick,
            colors = SwitchDefaults.colors(
                checkedThumbColor = DividerGray,
                checkedTrackColor = Primary,
                uncheckedTrackColor = DividerGray
            )
        )
    }
}

/**
 * The parameters are star-projected lists, so lists of any element type can be passed from the
 * collected flows. The section is drawn as a nested collapsible block on the section background.
 */
@Composable
fun ColorDatabaseSection(
    colorSummaries: List<*>,
    colorSummaryTranslations: List<*>,
    colorFamilies: List<*>,
    colorFamilyTranslations: List<*>,
    colorDetails: List<*>,
    colorDetailsTranslations: List<*>
) {
    DebugSection("Color Database status", backgroundColor = SectionBackground) {
    }
}

/**
 * The title includes the current locale in its languageAndRegionOnly form, so it changes whenever
 * currentLocale emits.
 */
@Composable
fun CacheUpdateSection(viewModel: ColorLocaleViewModel = koinViewModel()) {
    val uiState by viewModel.title.collectAsState()
    val locale by viewModel.currentLocale.collectAsState()
    val cacheEntries by viewModel.cacheEntries.collectAsState()
    val isUpdating by viewModel.isLoading.collectAsState()
    DebugSection(
        title = "Trigger Cache Update for ${locale.languageAndRegionOnly()}",
        backgroundColor = SectionBackground
    ) {
    }
}

/**
 * Koin supplies a ColorDataViewModel here as well as in DebugScreen, and this section reads its
 * loading, last-refresh and progress flows.
 */
@Composable
fun RefreshDatabaseSection(viewModel: ColorDataViewModel = koinViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val isRefreshing by viewModel.isLoading.collectAsState()
    val lastRefresh by viewModel.lastRefresh.collectAsState()
    val refreshProgress by viewModel.refreshProgress.collectAsState()
    DebugSection(
        title = "Trigger Full Database Refresh",
        backgroundColor = SectionBackground
    ) {
    }
    // The snackbar's visibility is tied to isLoading, so it shows while a refresh is running, with
    // a message resolved from uiState's resource id.
    SnackbarHost(
        snackbarMessage = stringResource(uiState.snackBarMessage),
        isSnackBarAuthEnabled = isRefreshing,
        onVisibilityChange = { viewModel.onSnackbarVisibilityChanged(it) }
    )
}

@Composable
fun QaDashboardTitle() {
    Text(
        text = stringResource(R.string.qa_dashboard_title),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = AppTypography.displayLarge
    )
    Spacer(
        modifier = Modifier
            .height(8.dp)
    )
}

/**
 * Shows one color group's record counts, and the colors show whether they match what is expected.
 * The expected translation count is three per base record, matching the three locale rows below.
 */
@Composable
fun ColorGroupCounts(
    title: String,
    count: Int,
    translationCount: Int,
    recordCountEnUs: Int,
    recordCountFrCa: Int,
    recordCountEn: Int,
    expectedCount: Int
) {
    val expectedTranslations = count * 3
    // Green requires both checks to pass. For example, count 10 with expectedCount 10 and
    // translationCount 30 is green. A count of 9 against an expected 10 is red even when
    // translationCount is 27.
    Text(
        text = "Color $title\n\u2022 Base Records (expect $expectedCount): $count \n\u2022 Translation Records (expect base * 3): $translationCount",
        modifier = Modifier
            .fillMaxWidth()
            .background(if (translationCount == expectedTranslations && count == expectedCount) SuccessGreen else ErrorRed)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = AppTypography.displaySmall.copy(color = Neutral, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    )
    HorizontalDivider(thickness = 1.dp, color = Neutral)
    // The per-locale breakdown appears only when the translation total is wrong, whatever the base
    // count. For example, with count 10 and en-US 10, fr-CA 8, en 10, only the fr-CA row gets the
    // light error background and red text.
    if (translationCount != expectedTranslations) {
        Text(
            text = "\u2022 Translation Record Count for en-US: $recordCountEnUs",
            modifier = Modifier
                .fillMaxWidth()
                .background(if (recordCountEnUs == count) SuccessGreen else ErrorLight)
                .padding(horizontal = 32.dp),
            style = AppTypography.displaySmall.copy(
                color = if (recordCountEnUs == count) Neutral else ErrorRed,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
        Text(
            text = "\u2022 Translation Record Count for fr-CA: $recordCountFrCa",
            modifier = Modifier
                .fillMaxWidth()
                .background(if (recordCountFrCa == count) SuccessGreen else ErrorLight)
                .padding(horizontal = 32.dp),
            style = AppTypography.displaySmall.copy(
                color = if (recordCountFrCa == count) Neutral else ErrorRed,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
        Text(
            text = "\u2022 Translation Record Count for en: $recordCountEn",
            modifier = Modifier
                .fillMaxWidth()
                .background(if (recordCountEn == count) SuccessGreen else ErrorLight)
                .padding(horizontal = 32.dp),
            style = AppTypography.displaySmall.copy(
                color = if (recordCountEn == count) Neutral else ErrorRed,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
        HorizontalDivider(thickness = 1.dp, color = Neutral)
    }
}

/**
 * Holds three nested test sub-sections, and its own snackbar is driven by the localization view
 * model's message and showMessage fields.
 */
@Composable
fun TestUpdateSection(viewModel: LocalizationViewModel = koinViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) { viewModel.refresh() }
    DebugSection(
        title = "Test Programmatic Update of Color Group",
        backgroundColor = SectionBackground
    ) {}
    DebugSection(
        title = "Test Missing Translations For Color",
        backgroundColor = SectionBackground
    ) {}
    DebugSection(
        title = "Test Missing Translations For Group",
        backgroundColor = SectionBackground
    ) {}
    SnackbarHost(
        snackbarMessage = uiState.message,
        isSnackBarAuthEnabled = uiState.showMessage,
        onVisibilityChange = { viewModel.onSnackbarVisibilityChanged(it) }
    )
}

@Composable
fun FirstColorToggle(viewModel: ColorUpdateViewModel2 = koinViewModel()) {
    val uiState = viewModel.uiState.collectAsState().value

    // The helper reads "HAS saved first color" when the flag is true and "HAS NOT saved first
    // color" when it is false.
    DebugButton(label = "Toggle Has-Saved-First-Color",
        helper = "HAS ${if (uiState.hasSavedFirstColor) "" else "NOT "}saved first color",
        onClick = { viewModel.toggleFirstColor() })
}

@Composable
fun DebugButton(
    label: String,
    textColor: Color = Primary,
    icon: Int? = null,
    helper: String? = null,
    onClick: () -> Unit
) {
    // The button fills the width on the Neutral background, with a divider above and below so that
    // stacked buttons are separated.
    Column(modifier = Modifier.fillMaxWidth().background(Neutral)) {
        HorizontalDivider(thickness = 0.dp, color = DividerGray)
        // The helper line is composed only when it is non-null, and it sits above the label with
        // extra top padding.
        if (helper != null)
            Text(
                text = helper,
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                style = AppTypography.displaySmall.copy(
                    color = Primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        DebugTextButton(
            text = label,
            modifier = Modifier.padding(16.dp),
            color = textColor,
            icon = icon,
            onClick = { onClick() }
        )
        HorizontalDivider(thickness = 0.dp, color = DividerGray)
    }
}

/**
 * A collapsible section. Its expanded flag is remembered per call site, starts false and resets if
 * the section leaves the composition.
 */
@Composable
fun DebugSection(
    title: String,
    backgroundColor: Color = Neutral,
    showDivider: Boolean = true,
    content: @Composable () -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
        // The whole header row is the tap target, and the caret icon switches to the up shape
        // while the section is open.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title.uppercase(), style = AppTypography.titleMedium)
            Icon(
                painter = painterResource(if (expanded) R.drawable.up_caret else R.drawable.down_caret),
                contentDescription = ""
            )
        }
        // The content is composed only while the section is expanded, so the children's view model
        // lookups and effects start on opening and are removed from the composition on collapse.
        if (expanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SectionBackground)
                    .animateContentSize()
            ) {
                content()
            }
        }
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

/**
 * Wraps DebugButton with a label from resources; the same pattern is used by the two reset buttons
 * below.
 */
@Composable
fun ResetOnboardingButton(onClick: () -> Unit) =
    DebugButton(label = stringResource(R.string.reset_onboarding_button_label), onClick = { onClick() })

@Composable
fun ResetReturningUsersButton(onClick: () -> Unit) =
    DebugButton(label = stringResource(R.string.reset_returning_users_button_label), onClick = { onClick() })

@Composable
fun ResetUserTipsButton(onClick: () -> Unit) =
    DebugButton(label = stringResource(R.string.reset_user_tips_button_label), onClick = { onClick() })

@Composable
fun ShippingInfoButton(hasDefaultShippingInfo: Boolean, onClick: () -> Unit) {
    // With true, the label offers to clear the default shipping info; with false, it offers to
    // apply it. The click is forwarded unchanged in both cases.
    DebugButton(
        label = stringResource(
            if (hasDefaultShippingInfo) R.string.clear_default_shipping_info_button_label
            else R.string.apply_default_shipping_info_button_label
        ),
        onClick = { onClick() }
    )
}

@Composable
fun DeleteAccountSection() {
    val viewModel: AuthViewModel = koinViewModel()
    // The delete button is composed only while the auth state reports a logged-in user.
    if (viewModel.state.collectAsState().value.isLoggedIn) {
        DebugButton(
            label = stringResource(R.string.delete_account_row_label),
            textColor = ErrorRed,
            icon = R.drawable.ic_error,
            onClick = { viewModel.viewModelScope.launch { viewModel.sessionUseCase.deleteAccountIfDebug() } }
        )
    }
    DebugFooter(0L)
    BottomSpacer()
}

@Composable
fun SavedColorsSection(viewModel: SnackBarViewModel = koinViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = "Current Number of Saved Favorites: ${uiState.numberOfFavorites}",
            style = AppTypography.displaySmall.copy(fontWeight = FontWeight.Normal)
        )
        // Both boxes use weight 1f, so the two buttons share the width equally, with a 4dp inset
        // on each inner side that gives an 8dp gap.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp)) {
            Box(modifier = Modifier.weight(1f).fillMaxHeight().padding(end = 4.dp)) {
                DebugButton(
                    label = stringResource(id = R.string.load_favorites_button_label),
                    onClick = { ScopeLauncher(viewModel, 0).invoke() }
                )
            }
            Box(modifier = Modifier.weight(1f).fillMaxHeight().padding(start = 4.dp)) {
                DebugButton(
                    label = stringResource(R.string.clear_favorites_button_label),
                    onClick = { ScopeLauncher(viewModel, 1).invoke() }
                )
            }
        }
    }
}

@Composable
fun LocaleClickableRow(
    locale: Locale,
    onClick: (Locale, String) -> Unit,
    flagName: String = "Light French Gray",
    code: String = "SW0055"
) {
    // The text is flagName followed by the locale in its languageAndRegionOnly form in
    // parentheses. A click reports both the locale and the code to the caller.
    DebugTextButton(
        text = "$flagName (${locale.languageAndRegionOnly()})",
        modifier = Modifier.padding(16.dp),
        color = Primary,
        onClick = { onClick(locale, code) }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnvironmentSelector(state: SampleOrderState, onEnvironmentSelected: (Int) -> Unit) {
    // The dropdown starts closed. The menu box reports open/close requests through
    // onExpandedChange; the menu (its dismissal and its QA and Production items) closes it too.
    val expandedState = remember { mutableStateOf(false) }
    // The delegate reads and writes the same MutableState that is passed to the content below, so
    // a write from either side updates the other.
    var expanded by expandedState
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // The box's compiled content: the current environment's field and the menu of both.
        ComposeContentLambda3(state, expandedState, onEnvironmentSelected, 2).invoke(this, currentComposer, 0)
    }
}

@Composable
fun SavedColorSyncItem(item: SavedColorState) {
    // The divider is turned off so that consecutive sync items sit flush in the results list.
    DebugSection(
        title = item.label,
        showDivider = false
    ) {

    }
}

@Composable
fun SavedColorSyncResults(list: ArrayList<SavedColorState>) {
    // The heading is always drawn, even for an empty list; items follow in list order.
    Text(
        text = "Successful Saved Colors Sync:",
        modifier = Modifier.padding(horizontal = 16.dp),
        fontWeight = FontWeight.Bold
    )
    if (list.isNotEmpty()) {
        for (item in list) {
            SavedColorSyncItem(item = item)
        }
    }
}

@Composable
fun LocaleInfo(
    locale: Locale
) {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = "Language:",
        modifier = Modifier.padding(horizontal = 16.dp),
        fontWeight = FontWeight.Bold
    )
    Text(locale.language, modifier = Modifier.padding(horizontal = 16.dp))
    Text(
        text = "Country:",
        modifier = Modifier.padding(horizontal = 16.dp),
        fontWeight = FontWeight.Bold
    )
    // Locale.country is empty for a locale without a region, which leaves a blank line under the
    // Country label.
    Text(locale.country, modifier = Modifier.padding(horizontal = 16.dp))
}

@Composable
fun PrireVanNumber(text: String) {
    // Nothing is composed, not even the label, when the text is empty.
    if (text.isNotEmpty()) {
        Text(
            text = "Paint Perks Number:",
            modifier = Modifier.padding(horizontal = 16.dp),
            fontWeight = FontWeight.Bold
        )
        Text(
            text,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

@Composable
fun AppCheckTokenRow(text: String) {
    // Both remember calls run before the emptiness check, so the state and the cached toggle
    // lambda stay in place as the text changes.
    var expanded by remember { mutableStateOf(false) }
    val toggleExpanded = remember { { expanded = !expanded } }
    if (text.isNotEmpty()) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "AppCheckToken:",
            modifier = Modifier.padding(horizontal = 16.dp).clickable { toggleExpanded() },
            fontWeight = FontWeight.Bold
        )
        // Collapsed, the token is cut to one line with an ellipsis; a tap on either text shows it
        // in full.
        Text(
            text,
            modifier = Modifier.padding(horizontal = 16.dp).clickable { toggleExpanded() },
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else 1
        )
    }
}
