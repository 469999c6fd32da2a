/*
 * Flow collector that turns each emitted integer into an alpha value, wraps it in j4.f_2 and
 * writes it to the shared alphaState.
 */
package app.account.ui;

import app.coroutines3.b1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AlphaUpdateCollector implements n50.j_2 {
    public final b1_2 alphaState;
    public final float maxAlpha;
    public final float maxValue;

    public AlphaUpdateCollector(float maxValue, float maxAlpha, b1_2 alphaState) {
        this.maxValue = maxValue;
        this.maxAlpha = maxAlpha;
        this.alphaState = alphaState;
    }

    @Override
    public final Object h(Object obj, Continuation continuation) {
        // The int is divided by maxValue as a float, passed to f_2.l with bounds 0 and 1,
        // subtracted from 1 and scaled by maxAlpha; if f_2.l returns 0.25 and maxAlpha is 0.8, the
        // stored value is 0.6. A maxValue of 0 gives an infinite quotient, or NaN for an emission
        // of 0.
        float clamp = (1.0f - com.bumptech.glide.f_2.l(((Number) obj).intValue() / this.maxValue, 0.0f, 1.0f)) * this.maxAlpha;
        this.alphaState.setValue(new j4.f_2(clamp));
        return Unit.INSTANCE;
    }
}
