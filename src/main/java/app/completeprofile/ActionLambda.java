package app.completeprofile;

import app.account.ui.SettingsScreenKt;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.util7.SharedHelpersKt;

import kotlin.jvm.functions.Function2;

import lang.Unit;

public final class ActionLambda implements Function2 {
    public final int caseIndex;
    public final int labelResId;
    public final String tag;

    /**
     * Always selects case 0; the third argument is discarded.
     */
    public ActionLambda(int i, String str, int i2) {
        this.caseIndex = 0;
        this.labelResId = i;
        this.tag = str;
    }

    public ActionLambda(String str, int i, int i2) {
        this.caseIndex = i2;
        this.tag = str;
        this.labelResId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        int i2 = this.labelResId;
        String str = this.tag;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // getClass here only throws if the Integer is null. Case 0 passes labelResId as
                // data, while the other cases OR it with 1 and use it as the changed flags.
                num.getClass();
                VerifyEmailScreenKt.InstructionStep(i2, str, composer, ComposerKt.updateChangedFlags(1));
                break;
            case 1:
                num.intValue();
                SettingsScreenKt.CopyrightText(str, composer, ComposerKt.updateChangedFlags(i2 | 1));
                break;
            default:
                num.intValue();
                SharedHelpersKt.PerksEnrolledContent(str, composer, ComposerKt.updateChangedFlags(i2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
