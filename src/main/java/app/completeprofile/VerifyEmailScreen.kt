/*
 * Builds the Compose UI for two screens: a profile-completion form and an email-verification
 * screen. EmailForm lays out a scrolling set of input fields above a submit button. Every field
 * shares one FocusManager and one onTextInput callback, and the button is enabled from
 * form.isValid. VerifyEmailBody shows a header, three numbered instruction steps and a tip above
 * ResendLink. ResendLink keeps no state of its own, so the caller drives it through the enabled
 * flag and the countdown callback.
 */
package app.completeprofile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.IconTextButton
import buttons.PrimaryButton
import app.components.DropdownMenuField
import app.components.ResendCountdown
import app.forminput.CeInputModel
import app.forminput.LocaleEnabledInputModel
import app.header.ScreenHeader
import app.theme.ActionColor
import app.theme.AppTypography
import app.theme.ConfirmationColor
import app.theme.InstructionTextColor
import app.theme.LabelTextColor
import app.theme.ScreenBackground
import app.tips.TipText
import com.evdarex.diy.R

/**
 * This is a ColumnScope extension so that weight can be used. The form column takes the height
 * left over after the button is measured, which keeps the button pinned below the scrolling
 * content.
 */
@Composable
public fun ColumnScope.EmailForm(
  form: CompleteProfileInputData,
  onTextInput: (Any) -> Unit,
  onSubmitClicked: () -> Unit,
  scrollState: ScrollState,
  paddings: State<PaddingValues>,
  @StringRes titleRes: Int,
) {
  // weight(1.0F) makes the parent measure PrimaryButton first and then give this column the
  // remaining space. Without it, a long form could push the button off screen.
  Column(
    modifier = Modifier
      .weight(1.0F)
      .fillMaxWidth()
      .background(ScreenBackground, RectangleShape)
      .verticalScroll(scrollState)
      .imePadding(),
    verticalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    // The focus manager is read once and passed to every field, so all fields move focus through
    // the same manager.
    val focusManager = LocalFocusManager.current
    ScreenHeader(paddings) {
      Text(text = stringResource(titleRes))
    }
    Column(
      modifier = Modifier.padding(horizontal = 24.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      Text(
        text = stringResource(R.string.required),
        modifier = Modifier.padding(
          top = 8.dp,
          bottom = 24.dp,
        ),
        style = AppTypography.label.copy(
          color = LabelTextColor,
          fontSize = 14.sp,
          lineHeight = 18.sp
        )
      )
      // First and last name share one row. Both strip digits as the user types.
      NameFieldRow(
        form.firstNameInputModel,
        form.lastNameInputModel,
        focusManager,
        onTextInput
      )
      // These three helpers forward to DropdownMenuField with no inputFilter, so their text is not
      // filtered here. All three still report through the shared onTextInput.
      NameField(form.mobileInputModel, focusManager, onTextInput)
      CodeField(form.postalCodeInputModel, focusManager, onTextInput)
      PhoneField(form.anniversaryInputModel, focusManager, onTextInput)
    }
  }
  // Placed in the parent column, below the scrolling form.
  PrimaryButton(
    modifier = Modifier.padding(24.dp),
    text = stringResource(R.string.complete_profile_screen_cta),
    enabled = form.isValid,
    onClick = onSubmitClicked
  )
}

/**
 * The caller's enabled flag picks one of two states. When true, a resend button calls
 * onResendLinkClicked. When false, a confirmation label and a countdown are shown, and the
 * countdown calls onCountdownEnd. Returning to the resend button depends entirely on the caller
 * setting enabled back to true. By default, content is an empty Box that is clickable and wired to
 * onHelpClicked.
 */
@Composable
public fun ResendLink(
  contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp),
  enabled: Boolean,
  onCountdownEnd: () -> Unit,
  onResendLinkClicked: () -> Unit,
  onHelpClicked: () -> Unit = {},
  @StringRes resendLabelRes: Int = R.string.resend_button_label,
  @StringRes resentLabelRes: Int = R.string.link_resent_button_label,
  content: @Composable () -> Unit = {
    Box(modifier = Modifier.clickable(onClick = onHelpClicked))
  },
) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(contentPadding),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Caller content is drawn above the resend control, centred horizontally.
    content()

      if (enabled) {
        IconTextButton(
          text = stringResource(resendLabelRes),
          textColor = ActionColor,
          icon = null,
          onClick = onResendLinkClicked
        )
      } else {
        // No onClick is passed here, so the confirmation label is not an action.
        IconTextButton(
          text = stringResource(resentLabelRes),
          textColor = ConfirmationColor,
          iconColor = ConfirmationColor,
          icon = painterResource(R.drawable.done_circle)
        )
        // ResendCountdown is in composition only while enabled is false. It leaves composition as
        // soon as the caller flips enabled back to true.
        ResendCountdown(stringResource(R.string.resend_countdown_prefix), onCountdownEnd)
      }
  }
}

/**
 * This is a thin pass-through to DropdownMenuField with no extra filtering.
 */
@Composable
public fun PhoneField(
  model: CeInputModel,
  focusManager: FocusManager,
  onTextInput: (Any) -> Unit
) {
  DropdownMenuField(model, focusManager, onTextInput)
}

@Composable
public fun NameField(
  model: CeInputModel,
  focusManager: FocusManager,
  onTextInput: (Any) -> Unit
) {
  DropdownMenuField(model, focusManager, onTextInput)
}

/**
 * Each inputFilter removes every digit from the typed text. For example, "Ann3e" becomes "Anne",
 * while letters, spaces and symbols are kept.
 */
@Composable
public fun NameFieldRow(first: CeInputModel, last: CeInputModel, focusManager: FocusManager, onTextInput: (Any) -> Unit) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    DropdownMenuField(
      first,
      focusManager,
      onTextInput,
      inputFilter = { text: String -> text.filterNot { it.isDigit() } }
    )
    DropdownMenuField(
      last,
      focusManager,
      onTextInput,
      inputFilter = { text: String -> text.filterNot { it.isDigit() } }
    )
  }
}

/**
 * contentDescription is null, so screen readers skip the icon and only read the instruction text.
 * The text fills the width left after the icon.
 */
@Composable
public fun InstructionStep(@DrawableRes iconRes: Int, instruction: String) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(painter = painterResource(iconRes), contentDescription = null)
    Text(
      text = instruction,
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
      style = AppTypography.body.copy(
        color = InstructionTextColor,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = 22.sp
      )
    )
  }
}

/**
 * This takes a LocaleEnabledInputModel rather than a CeInputModel, but otherwise forwards
 * unchanged, like the other field helpers.
 */
@Composable
public fun CodeField(
  model: LocaleEnabledInputModel,
  focusManager: FocusManager,
  onTextInput: (Any) -> Unit,
) {
  DropdownMenuField(model, focusManager, onTextInput)
}

/**
 * The screen scrolls as a whole. navigationBarsPadding keeps the bottom content clear of the
 * system navigation bar.
 */
@Composable
public fun VerifyEmailBody(
  scrollState: ScrollState,
  paddings: State<PaddingValues>,
  enabled: Boolean,
  onCountdownEnd: () -> Unit,
  onResendLinkClicked: () -> Unit,
  onHelpClicked: () -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight()
      .background(ScreenBackground, RectangleShape)
      .verticalScroll(scrollState)
      .navigationBarsPadding(),
    verticalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    // The header here has no title content. The three steps use fixed numbered drawables in a
    // fixed order, followed by the tip with 8.dp passed as its spacing.
    Column(modifier = Modifier.fillMaxHeight(0.66F)) {
      ScreenHeader(paddings) {}
      InstructionStep(R.drawable.number_1, stringResource(R.string.verify_email_instruction_1))
      InstructionStep(R.drawable.number_2, stringResource(R.string.verify_email_instruction_2))
      InstructionStep(R.drawable.number_3, stringResource(R.string.verify_email_instruction_3))
      TipText(stringResource(R.string.verify_email_tip), 8.dp)
    }
    // The 180.dp top padding separates ResendLink from the instructions. BottomCenter places it at
    // the bottom of this box. Only the flag and callbacks are passed, so ResendLink uses its
    // default labels and its default help content.
    Box(
      modifier = Modifier.padding(top = 180.dp).fillMaxHeight(0.33F),
      contentAlignment = Alignment.BottomCenter
    ) {
      ResendLink(
        enabled = enabled,
        onCountdownEnd = onCountdownEnd,
        onResendLinkClicked = onResendLinkClicked,
        onHelpClicked = onHelpClicked
      )
    }
  }
}
