/*
 * Builds the account registration screen in Jetpack Compose. registerContent shows a header, then
 * either the password form (for CreateAccountState) or, for any other state, only the terms card
 * and a continue button. The form sends password and confirmation edits back through
 * onPasswordChanged, and the live checklist is redrawn from session.password.text on each
 * recomposition. Two remembered offsets are written by layout callbacks and summed to give a
 * scroll target: the form's y inside the scrolling column and the checklist's y inside the form.
 * Terms links open their URLs in an external viewer, and welcomeSubtitle bolds the e-mail and
 * program name inside a localized sentence.
 */
package app.account

import app.completeprofile.withText
import app.forminput.CeInputModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import com.evdarex.diy.R
import buttons.PrimaryButton
import app.ui.components.Widgets.Companion.AnnotatedText
import app.ui.components.Widgets.Companion.InputField
import app.ui.components.Widgets.Companion.SectionHeader
import app.ui.header.RegisterHeader
import app.ui.modifier.singleClick
import app.theme.AppTypography
import app.theme.ColorDefaults
import kotlinx.coroutines.launch

/**
 * Card holding the consent sentence and two link rows. Padding is applied after background, so it
 * insets the content inside the tinted rounded area rather than adding space outside it. One
 * context is passed to both rows so their click handlers can start activities.
 */
@Composable
fun termsAgreement(padding: Dp) {
    val context = LocalContext.current
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(ColorDefaults.cardBackground, RoundedCornerShape(6.dp))
        .padding(padding),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(
                stringResource(R.string.agree_to_paint_perks_conditions_and_privacy_policy),
                style = AppTypography.typography.body.copy(
                    color = ColorDefaults.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp
                )
            )
            perksLinkRow(R.string.paint_perks_terms,R.string.paint_perks_terms_and_conditions,context)
            perksLinkRow(R.string.privacy_policy_url,R.string.privacy_policy,context)
        }
    }
}

/**
 * Full-width tappable row. A click reads the URL from the urlStringId resource at that moment,
 * parses it and fires ACTION_VIEW so the system picks an app to open it. The title takes 0.9 of
 * the width and the caret icon 0.1, so a long title wraps before it reaches the icon.
 */
@Composable
fun perksLinkRow(@StringRes urlStringId: Int, @StringRes titleId: Int, context: Context) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(ColorDefaults.background, RoundedCornerShape(8.dp))
        .padding(16.dp)
        .singleClick {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlStringId))))
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(titleId),
            style = AppTypography.typography.body.copy(
                color = ColorDefaults.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            ),
            modifier = Modifier.weight(0.9f)
        )
        Icon(
            painter = painterResource(R.drawable.ic_next_caret_small),
            contentDescription = stringResource(R.string.navigate_to_description),
            modifier = Modifier.weight(0.1f),
            tint = ColorDefaults.textPrimary
        )
    }
}

/**
 * Checklist line with a circle icon. isPassword is the met/unmet flag: when true, both icon and
 * text use RequirementMetColor; otherwise they use the separate unmet icon and text colors. The
 * icon has no content description, so the text alone carries the meaning.
 */
@Composable
fun requirementWithIcon(stringId: Int, isPassword: Boolean) {
    Row(modifier = Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.done_circle_16),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
            tint = if (isPassword) RequirementMetColor else RequirementUnmetIconColor
        )
        Text(
            stringResource(stringId),
            style = AppTypography.typography.label.copy(
                color = if (isPassword) RequirementMetColor else RequirementUnmetTextColor,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Must be called inside a ColumnScope because the inner column takes weight(1f), filling the space
 * the caller leaves and scrolling within it. imePadding after verticalScroll keeps the bottom of
 * the form above the keyboard.
 */
@Composable
fun ColumnScope.registerContent(
    scrollState: ScrollState,
    headerState: MutableIntState,
    state: RegisterState,
    onContinueClicked: () -> Unit,
    onPasswordChanged: (CeInputModel) -> Unit = {},
    content: @Composable () -> Unit
) {
    // Scope tied to this composition, needed to run the scroll because animateScrollTo suspends.
    val coroutineScope = rememberCoroutineScope()
    // The offset stays 0 until passwordRequirements has been laid out, so an earlier scroll goes
    // to the top of the form.
    val requirementsOffset = remember { mutableIntStateOf(0) }
    // Y of the form's Box inside the scrolling column, written by onGloballyPositioned. It is
    // added to requirementsOffset because that value is only relative to the form. For example, a
    // form at 600 px with the checklist 240 px below its top gives a scroll target of 840 px.
    val formOffset = remember { mutableIntStateOf(0) }
    // Effect that scrolls the form to the password requirements section
    com.bumptech.glide.e(
        { coroutineScope.launch { scrollState.animateScrollTo(formOffset.intValue + requirementsOffset.intValue) } },
        {}
    )
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .background(ColorDefaults.background)
            .verticalScroll(scrollState)
            .imePadding(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        RegisterHeader(headerState) { content() }
        // Only CreateAccountState shows the password fields; every other state shows the terms
        // card and a continue button enabled by state.isValid().
        when(state) {
            is CreateAccountState -> {
                Box(Modifier.onGloballyPositioned { formOffset.intValue = it.positionInParent().y.toInt() }) {
                    // The trailing lambda stores the checklist's y each time it is laid out, so
                    // the stored value tracks the latest layout.
                    registrationForm(state, onPasswordChanged, onContinueClicked) { requirementsOffset.intValue = it }
                }
            }
            else ->             continueButton(state, onContinueClicked)
        }
    }
}

/**
 * Body for non-form states. Here the terms appear above the button, the reverse of the order in
 * registrationForm.
 */
@Composable
fun continueButton(state: RegisterState,onContinueClicked:()->Unit) {
    Column(
        Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        termsAgreement(16.dp)

        PrimaryButton(
            Modifier.padding(vertical = 24.dp),
            stringResource(R.string.btn_feature_continue),
            state.isValid(),
            onClick = onContinueClicked
        )
    }
}

/**
 * Holds no values of its own and renders whatever session carries. Field text and checklist only
 * change after the caller handles onPasswordChanged and recomposes this with a new session.
 */
@Composable
fun registrationForm(session: CreateAccountState, onPasswordChanged: (CeInputModel) -> Unit, onContinueClicked:()->Unit, onRequirementsPositioned: (Int) -> Unit) {
    val focusManager = LocalFocusManager.current
    Column(
        Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Both fields report through the same onPasswordChanged callback, each passing its own
        // model after withText, so a handler receives either the password or the confirmation
        // model.
        InputField(session.password, focusManager, onClick = {
            onPasswordChanged(session.password.withText(it))
        })
        InputField(session.confirmPassword, focusManager, onClick = {
            onPasswordChanged(session.confirmPassword.withText(it))
        })


        // Password requirements section
        passwordRequirements(
            password = session.password.text
            , onPositioned = { onRequirementsPositioned(it) })

        Spacer(Modifier.height(8.dp))

        // Enabled state comes only from session.isValid(). The checklist above is display only and
        // does not gate the button directly.
        PrimaryButton(
            Modifier.padding(vertical = 24.dp),
            stringResource(R.string.btn_feature_continue),
            session.isValid(),
            onClick = onContinueClicked
        )

        termsAgreement(16.dp)

    }
}

/**
 * Checklist recomputed from the raw password on every recomposition. focusable plus
 * mergeDescendants lets accessibility services move to the section and read it as one unit.
 * onGloballyPositioned reports its y within the form on each layout.
 */
@Composable
fun passwordRequirements(password: String, onPositioned: (Int) -> Unit = {}) {
    Column(
        Modifier
            .focusable()
            .semantics(mergeDescendants = true) {}
            .onGloballyPositioned { onPositioned(it.positionInParent().y.toInt()) }
    ) {
        Text(
            text = stringResource(R.string.password_requirements_section_title).uppercase(),
            modifier = Modifier.padding(bottom = 8.dp),
            style = AppTypography.typography.label.copy(
                color = ColorDefaults.textPrimary,
                lineHeight = 20.sp
            ),
        )
        Spacer(Modifier.height(8.dp))
        // Counts characters: "Abc1!xy" (7) fails, "Abc1!xyz" (8) passes.
        requirementWithIcon(
            R.string.password_requirements_length,
            password.length >= 8
        )
        requirementWithIcon(
            R.string.password_requirements_other_criteria,
            password.isStrongPassword()
        )
        // Sub-criteria are indented 20 dp and each is judged on its own, so "abcdefgh" marks only
        // the lowercase line as met.
        Column(
            Modifier.fillMaxWidth().padding(start=20.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            requirementText(
                R.string.password_requirements_uppercase,
                password.any { it.isUpperCase() }
            )
            requirementText(
                R.string.password_requirements_lowercase,
                password.any { it.isLowerCase() }
            )
            requirementText(
                R.string.password_requirements_digit,
                password.any { it.isDigit() }
            )
            // Any character that is neither a letter nor a digit counts, including a space, so
            // "pass word" meets this line.
            requirementText(
                R.string.password_requirements_special_symbol,
                password.any { it.isLetterOrDigit().not() }
            )
        }
    }
}

/**
 * A met criterion turns bold in the met color; an unmet one stays normal weight in the unmet text
 * color.
 */
@Composable
fun requirementText(resId: Int, isMet: Boolean) {
    Text(
        text = stringResource(resId),
        style = AppTypography.typography.label.copy(
            color = if (isMet) RequirementMetColor else RequirementUnmetTextColor,
            fontWeight = if (isMet) FontWeight.Bold else FontWeight.Normal
        ),
    )
}

/**
 * Shows the localized subtitle with the e-mail formatted into it, followed by a section header.
 */
@Composable
fun welcomeSubtitle(email: String) {
    Column(Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val subtitle = stringResource(R.string.register_user_screen_sub_title, email)
        val annotatedString = buildAnnotatedString {
            // Split around the e-mail and the program name so both can be emphasized
            val parts = subtitle.split(email, stringResource(R.string.register_user_screen_evdarex_paint_perks))
            // The subtitle is split on both the e-mail and the program name. The rebuild expects
            // three pieces in the order text, e-mail, text, program name, text, which holds when
            // the e-mail occurs once before a single occurrence of the program name. With email
            // "EMAIL" and subtitle "Hi EMAIL, join PROGRAM now", the pieces are "Hi ", ", join "
            // and " now".
            append(parts.first())
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(email)
            }
            // Normal-weight spans mark the gaps explicitly, so the only bold runs are the e-mail
            // and the program name.
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Normal)
            ) {
                append(parts[1])
            }
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                // The program name is read from the same resource used as the split delimiter, so
                // the bolded text matches what was removed.
                append(stringResource(R.string.register_user_screen_evdarex_paint_perks))
            }
            withStyle(
                style = SpanStyle(fontWeight = FontWeight.Normal)
            ) {
                append(parts.last())
            }
        }

        AnnotatedText(annotatedString)

        SectionHeader(
            text = stringResource(R.string.register_user_screen_sub_title2)
        )

    }
}
