/*
 * Callback that updates text-presence and focus flags, and runs in one of two modes. Each public
 * constructor fixes the mode and fills only the fields that mode reads, so the non-null assertions
 * in invoke hold. Mode 0 passes typed text through transform, validation and a length limit before
 * handing it on. Mode 1 reacts to a color item's selection state.
 */
package app.forms

import androidx.compose.runtime.MutableState
import app.colors2.ColorItem
import app.colors2.ColorItemState
import app.focus.ViewRequester
import app.form.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles text field value updates (mode 0) and selection state changes (mode 1).
 */
class TextFieldAction private constructor(private val mode: Int, private val hasText: MutableState<Boolean>, private val hasFocus: MutableState<Boolean>, private val transform: ((String) -> String)? = null, private val validator: ((String) -> Boolean)? = null, private val maxLength: Int? = null, private val onValueChange: ((String) -> Unit)? = null, private val source: Any? = null, private val scope: CoroutineScope? = null, private val onFocus: (() -> Unit)? = null, private val onClear: (() -> Unit)? = null, ) :
  (Any?) -> Unit {

  /**
   * Selection mode (1): needs the view requester, scope and the focus and clear callbacks.
   */
  constructor(hasText: MutableState<Boolean>, hasFocus: MutableState<Boolean>, source: ViewRequester, scope: CoroutineScope, onFocus: () -> Unit, onClear: () -> Unit) :
    this(1, hasText, hasFocus, source = source, scope = scope, onFocus = onFocus, onClear = onClear)

  /**
   * Text mode (0): needs transform, validator and onValueChange, while maxLength may be null for
   * no limit.
   */
  constructor(transform: (String) -> String, validator: (String) -> Boolean, maxLength: Int?, onValueChange: (String) -> Unit, hasText: MutableState<Boolean>, hasFocus: MutableState<Boolean>) :
    this(0, hasText, hasFocus, transform, validator, maxLength, onValueChange)

  override fun invoke(value: Any?) {
    when (mode) {
      0 -> {
        val updatedValue = value as String
        val transformed = transform!!(updatedValue)
        val isValid = validator!!(transformed)
        // Length is checked after transforming, so with maxLength 4 the input "abcde" stays 5 long
        // and is dropped.
        val exceedsMax = maxLength != null && transformed.length > maxLength
        val appliedValue = if (exceedsMax.not() && isValid) transformed else null 

        if (appliedValue != null) {
          onValueChange?.invoke(appliedValue)
          hasText.value = appliedValue.isNotEmpty()
        }

          // Runs even when the value was rejected, so any text-mode call clears focus.
          hasFocus.value = false
        
      }

      else -> {
          val item = value as ColorItem
          val itemState = item as ColorItemState

          val isSelected = itemState.isSelected()
          // Once text is present, deselecting the item does not reset it to false.
          val updatedHasText = isSelected || hasText.value  
          // Simplifies to "not selected and text was already present".
          val shouldClear = itemState.isSelected().not() && updatedHasText  
          hasText.value = updatedHasText
          hasFocus.value = itemState.isSelected()

          when {
            itemState.isSelected() -> {
              // The launched task is not awaited, so onFocus runs before it finishes.
              scope!!.launch {
              SuspendTask(context = source, state = null)
              }
              onFocus!!()
            }

            shouldClear -> onClear!!()
          }
        
      }
    }
  }
}
