/*
 * Captures an int, a Function0 and a String and, once given a Composer, renders either
 * LabeledButton or PrefixedStateText. Which constructor was used fixes mode, and mode also decides
 * whether the int is a plain argument or the source of the change flags.
 */
package app.quavetec;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.support.util.AppHelpers2;

import app.lang.Unit;

import app.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class SwitchableStringLambda implements Function2 {
    public final int mode;
    /**
     * In mode 0 this is passed to LabeledButton as its first argument; in mode 1 it supplies the
     * change bits.
     */
    public final int MediaVector2;
    public final Function0 KeySet1;
    public final String setBackground;

    /**
     * This constructor always produces mode 0; its last int is not stored.
     */
    public SwitchableStringLambda(int i, Function0 function0, String str, int i2) {
        this.mode = 0;
        this.MediaVector2 = i;
        this.KeySet1 = function0;
        this.setBackground = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Mode 0 passes MediaVector2 as LabeledButton's first argument, with flags from the
        // constant 1. Otherwise PrefixedStateText gets the String first, and MediaVector2 | 1
        // becomes the flags, so 6 is converted as 7.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(1);
                QuaveTecComposables.LabeledButton(this.MediaVector2, this.KeySet1, this.setBackground, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.MediaVector2 | 1);
                AppHelpers2.PrefixedStateText(this.setBackground, this.KeySet1, composer, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor always produces mode 1, so invoke renders PrefixedStateText with i as its
     * change bits.
     */
    public SwitchableStringLambda(String str, Function0 function0, int i) {
        this.mode = 1;
        this.setBackground = str;
        this.KeySet1 = function0;
        this.MediaVector2 = i;
    }
}
