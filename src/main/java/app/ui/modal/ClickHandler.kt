/*
 * Routes clicks through one View.OnClickListener. The integer action picks a branch, and that
 * branch casts target to the type it needs, so a mismatched pair fails with ClassCastException
 * only when clicked. Codes 0, 6, 8 and 11 close an activity. The other codes forward to dialogs,
 * address and payment delegates, pickers and input toggles. Any code outside 0–16 reaches the
 * password toggle branch.
 */
package app.ui.modal

import android.text.method.PasswordTransformationMethod
import android.view.View

import address.AddressDelegate
import address.AddressFlowHandler
import address.AddressFormController
import addressevents.AddressConfigurationEvent
import analytics.AnalyticsEvent
import analytics.AnalyticsTarget
import analytics.DefaultAnalyticsManager
import card.CardViewType
import card.DefaultCardDelegate
import cardview.CardInputView
import channel.EventChannel
import dialog.CancelableDialog
import handlers.DelegateFlowHandler
import input.DropdownController
import input.PasswordToggle
import input.PopupToggle
import logging.LogLevel
import logging.LoggerHolder
import lookup.LookupOptionViewHolder
import payment.DefaultPaymentDelegate
import picker.PickerSheet

import com.adyen.checkout.card.internal.ui.view.CardScanningFragment
import com.adyen.checkout.core.exception.CancellationException
import com.facebook.react.devsupport.perfmonitor.PerfMonitorOverlayView
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import com.urbanairship.android.layout.ui.ModalActivity
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import com.urbanairship.iam.adapter.html.HtmlActivity

class ClickHandler(val action: Int, val target: Any) :
  View.OnClickListener {

  override fun onClick(view: View) {
    when (action) {
      // If A0 is null the notifyDismissed call is skipped, but finish still runs; codes 6 and 11
      // follow the same pattern.
      8 -> (target as HtmlActivity).let {
        it.A0?.notifyDismissed()
        it.finish()
      }
      7 -> (target as AddressFormController).onActionClicked()
      3 -> PerfMonitorOverlayView.b(target as PerfMonitorOverlayView, view)
      1 -> (target as CancelableDialog).cancel()
      5 -> {
        (target as com.google.android.material.datepicker.o_2).m()
        throw NullPointerException()
      }
      4 -> ReactViewManager.a(target as ReactViewGroup, view)
      6 -> (target as FullscreenActivity).let {
        it.A0?.notifyDismissed()
        it.finish()
      }
      9 -> (target as CardScanningFragment).let {
        // With no w0 this is null, and below null counts as not presented, so a CardScannerFailure
        // event is tracked; no event is sent at all when v0 is null.
        val scannerStarted = it.w0?.startScanner(it)
        val delegate = it.v0
        if (delegate != null) {
          val presented = scannerStarted ?: false
          val cardDelegate = delegate as DefaultCardDelegate
          val event = if (presented) {
            AnalyticsEvent(cardDelegate.analyticsComponent(), AnalyticsTarget.CARD_SCANNER, "CardScannerPresented", null, 455)
          } else {
            AnalyticsEvent(cardDelegate.analyticsComponent(), AnalyticsTarget.CARD_SCANNER, "CardScannerFailure", null, 455)
          }
          (cardDelegate.analyticsManager as DefaultAnalyticsManager).trackEvent(event)
        }
      }
      // Prepares address lookup in a fixed sequence: store the scope on the address delegate,
      // launch the input, countries and states flows in it, request countries, post the
      // configuration event, then switch the card to the ADDRESS_LOOKUP view type.
      10 -> (target as CardInputView).let {
        val cardDelegate = it.cardDelegate as DefaultCardDelegate
        val addressDelegate = cardDelegate.addressDelegate
        val scope = cardDelegate.scope()
        val addressParams = cardDelegate.componentParams.addressParams
        addressDelegate.coroutineScope = scope
        n50.n_2.r(n50.s_2(addressDelegate.addressInputFlow, DelegateFlowHandler(addressDelegate, null, 4), 3), scope)
        n50.n_2.r(n50.s_2(addressDelegate.addressRepository.countriesFlow, AddressFlowHandler(addressDelegate, null, 0), 3), scope)
        n50.n_2.r(n50.s_2(addressDelegate.addressRepository.statesFlow, AddressFlowHandler(addressDelegate, null, 1), 3), scope)
        val level = LogLevel.DEBUG
        if (LoggerHolder.logger.isLoggable(level)) {
          // Tag is "CO." followed by the simple outer class name without a trailing "Kt".
          val name = AddressDelegate::class.java.name
          val outerName = name.substringBefore('$')
          val simpleName = outerName.substringAfterLast('.', outerName)
          // Example: "address.AddressDelegate" has no '$', so the simple name is "AddressDelegate"
          // and the tag is "CO.AddressDelegate"; the full name is used only if the simple name
          // comes out empty.
          val tag = "CO.".plus(if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name)
          LoggerHolder.logger.log(level, tag, "requesting countries", null)
        }
        addressDelegate.addressRepository.requestCountries(addressDelegate.requestParams, scope)
        addressDelegate.addressEvents.post(AddressConfigurationEvent(addressParams))
        cardDelegate.viewTypeFlow.m(null, CardViewType.ADDRESS_LOOKUP)
      }
      0 -> (target as ModalActivity).let {
        ModalActivity.j(it)
        it.finishAfterTransition()
      }
      // Unit carries no data; the post itself is the signal.
      2 -> (target as EventChannel).post(Unit)
      11 -> (target as com.urbanairship.iam.adapter.modal.ModalActivity).let {
        it.A0?.notifyDismissed()
        it.finish()
      }
      12 -> (target as PickerSheet).onCloseClicked()
      13 -> (target as LookupOptionViewHolder).onOptionSelected.invoke(null)
      14 -> {
        (target as DefaultPaymentDelegate).onError(CancellationException("Payment in progress was cancelled", 0))
      }
      15 -> (target as PopupToggle).apply {
        // Clearing and refresh happen only when editText is non-null; if its text is null, only
        // refresh runs.
        editText?.let {
          it.text?.clear()
          refresh()
        }
      }
      16 -> (target as DropdownController).toggle()
      else -> (target as PasswordToggle).apply {
        // With no textView the branch returns early and refresh is skipped too.
        val selEnd = textView?.selectionEnd ?: return@apply
        textView?.also { editText ->
          if (editText.transformationMethod is PasswordTransformationMethod) {
            editText.transformationMethod = null
          } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
          }

          // The selection end read before the swap is restored afterwards; TextView reports -1
          // when there is no selection, and this check keeps that value away from setSelection.
          if (selEnd >= 0) {
            editText.setSelection(selEnd)
          }
        }
        refresh()
      }
    }
  }
}
