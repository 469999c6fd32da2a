/*
 * Builds the checkout component for a configuration. The configuration and the application's
 * locale provider yield component data, which goes to i_2. ac.a_2 then receives that result
 * together with the SavedStateHandle and several helpers built from fixed arguments, and its
 * return value is the wa.a_2 result.
 */
package app.checkout4

import app.codec.e0_2
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import bb.g_2
import com.adyen.checkout.core.internal.util.LocaleProvider
import app.serial2.m
import app.currency.j_2
import app.bridge.b
import app.measurement.k0_2
import xa.i_2

class CheckoutComponentFactory : va.a_2 {

    override fun a(
        checkoutConfiguration: j_2,
        savedStateHandle: SavedStateHandle,
        application: Application,
    ): wa.a_2 {
        // Component parameters resolved for the shopper's locale
        val paymentComponentData = a.a_2.x(checkoutConfiguration, LocaleProvider.a(application), null).a
        val sessionRepository = i_2(paymentComponentData)
        // m(25), b(18, false) and k0_2(2) receive the same fixed arguments on every call.
        val paymentMethodHandler = b(18, false)

        val actionHandlingComponent = e0_2(savedStateHandle)
        g_2.a(paymentComponentData.b)
        val paymentObserverRepository = k0_2(2)

        return ac.a_2(
            m(25),
            savedStateHandle,
            sessionRepository,
            paymentMethodHandler,
            actionHandlingComponent,
            paymentObserverRepository,
        )
    }
}
