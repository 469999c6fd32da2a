/*
 * A suspend function of a CoroutineScope that carries one of two actions, chosen by which
 * constructor is used. Each constructor fixes caseIndex and packs its arguments into the untyped
 * params and configSource fields, and invoke casts them back. Both cases keep their boolean in
 * flag. Case 0 stores a flag, may tell the native bridge, reloads the flags and raises a snack
 * bar. Case 1 logs and then sets the delegate's Google Pay availability.
 */
package app.colorupdate

import applets.bridge.BridgeMarker as FlagBridge
import applets.bridge.NativeAppletsHolder
import com.adyen.checkout.components.core.PaymentMethod
import com.facebook.react.bridge.Arguments
import com.seltatra.appletsnative.AppletsFlags as FeatureFlag
import usecases.DeviceSettingsImpl as NativeFlagSource
import usecases.SettingsSourceImpl as NativeFlagStore
import googlepay.Available
import googlepay.GooglePayAvailability
import googlepay.GooglePayDelegate
import googlepay.Unavailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * caseIndex 0 stores a feature flag and asks for an app restart,
 * caseIndex 1 applies a Google Pay availability result.
 */
class FlagUpdateAction private constructor(
    val caseIndex: Int,
    val flag: Boolean,
    val params: Any,
    val configSource: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Case 0 puts the view model in params, the flag key in configSource and the value in flag.
     */
    constructor(viewModel: FeatureFlagViewModel, key: String, value: Boolean) :
        this(0, value, viewModel, key)

    /**
     * Case 1 puts isAvailable in flag, the method in params and the delegate in configSource.
     */
    constructor(isAvailable: Boolean, method: PaymentMethod, delegate: GooglePayDelegate) :
        this(1, isAvailable, method, delegate)

    override suspend fun invoke(scope: CoroutineScope) {
        if (caseIndex == 0) {
            val flagInspectorViewModel = params as FeatureFlagViewModel
            val editor = flagInspectorViewModel.editor
            val updateConfig = configSource as String
            editor.putBoolean(updateConfig, this.flag).apply()
            // Only this key is also pushed to the native side; every other key is only stored.
            if (updateConfig == "new-exterior-visualizer-ui") {
                val nativeAppletsHolder =
                    ((flagInspectorViewModel.featureFlagSource as NativeFlagSource).store as NativeFlagStore)
                        .holder.value as FlagBridge?
                if (nativeAppletsHolder != null) {
                    val featureFlag = FeatureFlag.ExteriorScenesEnabled
                    // The payload's "flag" entry holds ExteriorScenesEnabled's raw value, not the
                    // preference key, and "newValue" holds the stored boolean.
                    val map = Arguments.createMap()
                    map.putString("flag", featureFlag.rawValue)
                    map.putBoolean("newValue", this.flag)
                    (nativeAppletsHolder as NativeAppletsHolder).bridgeModule.emitOnFlagChanged(map)
                }
            }
            flagInspectorViewModel.loadFlags()
            // The key is looked up in defaultFlags, and a missing or null entry gives "app". For
            // example, key "x" with no entry gives "Close and reopen the app to apply the change
            // to x flag".
            val appName =
                (flagInspectorViewModel.defaultFlags as Map<*, *>)[updateConfig] as String?
            val message =
                "Close and reopen the ${appName ?: "app"} to apply the change to $updateConfig flag"
            (flagInspectorViewModel.state as MutableStateFlow<SettingsUiState>).update {
                it.copy(shouldShowSnackBar = true, snackbarMessage = message)
            }
        } else {
            val googlePayHelpDialog = configSource as GooglePayDelegate
            Timber.tag("GooglePay")
            // The "GooglePay" tag set on the line above applies to this one log call.
            Timber.d("onAvailabilityResult; isAvailable: " + this.flag + ": paymentMethodType: " + (params as PaymentMethod).type)
            val unavailable: GooglePayAvailability = Unavailable
            // If the result is true and the state has params, the availability becomes
            // Available(params). If the result is true with null params, or the result is false,
            // it becomes Unavailable.
            if (this.flag) {
                val googlePayParams = googlePayHelpDialog.state.value.params
                val availability = if (googlePayParams != null) Available(googlePayParams) else unavailable
                googlePayHelpDialog.state.update { it.copy(availability = availability) }
            } else {
                googlePayHelpDialog.state.update { it.copy(availability = unavailable) }
            }
        }
    }
}
