/*
 * Bundles shared checkout settings with 3DS2-specific options such as UI customization, requestor
 * app URL and a device-parameter block list. Every ComponentParams member except
 * isRedirectRequired reads through to commonComponentParams, so the two cannot drift apart.
 */
package adyen.threeds2

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.core.Environment
import com.adyen.threeds2.customization.UiCustomization

import java.util.Locale

import xa.CommonComponentParams
import xa.ComponentParams
import xa.ConfigData

data class ThreeDS2ComponentParams(
    val commonComponentParams: CommonComponentParams,
    val uiCustomization: UiCustomization?,
    val threeDSRequestorAppURL: String?,

    val deviceParameterBlockList: Set<*>?,
) : ComponentParams {
    /**
     * Forwarded on each read rather than stored, so a data-class copy with a new
     * commonComponentParams changes all forwarded values together.
     */
    override val locale: Locale
        get() = commonComponentParams.locale

    override val clientKey: String
        get() = commonComponentParams.clientKey

    override val environment: Environment
        get() = commonComponentParams.environment

    override val configData: ConfigData
        get() = commonComponentParams.configData

    override val amount: Amount
        get() = commonComponentParams.amount

    /**
     * Fixed at false for this type, whatever commonComponentParams holds.
     */
    override val isRedirectRequired: Boolean
        get() = false

    /**
     * Prints only the four constructor properties. The forwarded values appear only through
     * commonComponentParams's own toString.
     */
    override fun toString(): String {
        return "Adyen3DS2ComponentParams(commonComponentParams=" + commonComponentParams +
            ", uiCustomization=" + uiCustomization +
            ", threeDSRequestorAppURL=" + threeDSRequestorAppURL +
            ", deviceParameterBlockList=" + deviceParameterBlockList + ")"
    }
}
