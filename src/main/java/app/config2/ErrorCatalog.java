/*
 * Defines three static error configurations for the colour-sample orders endpoint, each built from
 * a path, a number, a label and a second number. Each instance also keeps the flags object that
 * ToggleStateHandler checks for a debug build, and a compose state for the currently forced error.
 */
package app.config2;

import app.coroutines3.ComposeState;
import app.version.FeatureFlags;

import app.coroutines3.x_2;

public final class ErrorCatalog {
    public final FeatureFlags errorSource;
    /**
     * Starts null, meaning no error is forced until toggleError sets one.
     */
    public final ComposeState errorState = x_2.w(null);

    public ErrorCatalog(FeatureFlags errorSource) {
        this.errorSource = errorSource;
    }

    public static final ServiceOverrideConfig maxOrdersError = new ServiceOverrideConfig(
            "colorsamples/orders/mobile/", 400, "Max Orders Error", 48
    );
    public static final ServiceOverrideConfig checkoutServiceError = new ServiceOverrideConfig(
            "colorsamples/orders/mobile", 500, "Checkout Service 500 Error", 56
    );
    public static final ServiceOverrideConfig checkoutGenericError = new ServiceOverrideConfig(
            "colorsamples/orders/mobile", 400, "Checkout Generic Error", 56
    );

}
