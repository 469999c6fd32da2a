/*
 * Reading firstNameConfig when this class initializes also initializes LocaleInputModels.
 */
package app.checkout2;

import app.forminput.CeInputModel;
import app.forminput.LocaleInputModels;

public final class CheckoutStyleDefaults {
    static {
        CeInputModel ceInputModel = LocaleInputModels.firstNameConfig;
    }
}
