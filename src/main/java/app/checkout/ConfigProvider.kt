/*
 * Builds the Google Pay component's configuration for a given merchant account.
 */
package app.checkout

import com.adyen.checkout.googlepay.GooglePayConfiguration

/** The payment components' settings. */
class ConfigProvider {
    fun googlePayConfiguration(merchantAccount: String) = GooglePayConfiguration(merchantAccount)
}
