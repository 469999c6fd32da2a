package app.completeprofile

import app.forminput.CeInputModel
import app.forminput.LocaleEnabledInputModel

// Moved from VerifyEmailScreen.kt: a field filled with a saved value (dirty = changed, touched).

/**
 * Dirty follows non-emptiness only: "a" sets it, and "" resets it, so clearing a field makes it
 * look untouched again.
 */
public fun CeInputModel.withText(newText: String) = copy(
  text = newText,
  isInputChanged = newText.isNotEmpty()
)

/**
 * Same rule for the code value: any non-empty code counts as valid, and an empty one clears both
 * flags.
 */
public fun LocaleEnabledInputModel.withCodeText(newText: String) = copy(
  text = newText,
  isTouched = newText.isNotEmpty(),
  isValid = newText.isNotEmpty()
)
