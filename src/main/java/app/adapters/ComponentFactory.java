/*
 * Declares one factory method that builds a checkout component from a configuration, a y0_2
 * instance and the running Application.
 */
package app.adapters;

import android.app.Application;

import androidx.lifecycle.y0_2;

import app.components.AdyenCheckoutComponent;
import app.currency.CheckoutConfiguration;

public interface ComponentFactory {

    AdyenCheckoutComponent create(final CheckoutConfiguration configuration,
                                  final y0_2 lifecycle, final Application application);
}
