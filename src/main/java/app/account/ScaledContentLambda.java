/*
 * Function2 that captures a padding value and, when invoked with a Composer as its first argument,
 * draws RegisterScreenKt.termsAgreement with fixed flags 7, returning Unit.
 */
package app.account;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import core.Unit;

import kotlin.jvm.functions.Function2;

public final class ScaledContentLambda implements Function2 {
    public final float contentPadding;

    public ScaledContentLambda(float f,int changed) {
        this.contentPadding = f;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer)p0;
        int flags = ComposerKt.updateChangedFlags(7);
        RegisterScreenKt.termsAgreement(contentPadding, composer, flags);
        return Unit.INSTANCE;
    }
}
