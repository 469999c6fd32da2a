/*
 * Holds a default instance built once when the class loads, plus a composable helper.
 * rememberState keeps a y_2 factory in the composer, creating it only on a change or an empty
 * slot. It then passes that factory with the x_2.w store to l2.k_2.c and casts the result to x_2.
 */
package app.compose.lazy;

import app.coroutines3.Composer;

import app.checkout.payment.z0_2;

import k50.c0;

import app.compose.internal.b0_2;

import y40.Function0;

public abstract class DefaultsHolder {
    public static final p_2 defaults;

    static {
        b0_2 modelInstanceFactory = new b0_2(1);
        z0_2 orientation = z0_2.Vertical;
        j4.d_2 density = wv.b.a();
        p50.d_2 scope = c0.b(n40.j_2.u0);
        defaults = new p_2(null, 0, false, 0.0f, modelInstanceFactory, 0.0f, false, scope, density, 0, o_2.x0, k40.c0.u0, 0, 0, 0, orientation, 0, 0);
    }

    public static final x_2 rememberState(Composer composer) {
        Object[] objArr = new Object[0];
        eq.n_2 assetStore = x_2.w;
        // The non-short-circuit | evaluates both changed calls every time.
        boolean zChanged = composer.changed(0) | composer.changed(0);
        Object objRememberedValue = composer.rememberedValue();
        // A new y_2 is made and stored only when a change was reported or the slot still holds the
        // c2.k_2.a sentinel. Otherwise the remembered one is reused.
        if (zChanged || objRememberedValue == c2.k_2.a) {
            objRememberedValue = new y_2(0);
            composer.updateRememberedValue(objRememberedValue);
        }
        return (x_2) l2.k_2.c(objArr, assetStore, (Function0) objRememberedValue, composer, 0, 4);
    }
}
