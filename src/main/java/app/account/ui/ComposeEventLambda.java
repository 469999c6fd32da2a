/*
 * Composable lambda that redraws one of four settings rows, chosen by variant, with the stored
 * block and the stored changed flags.
 */
package app.account.ui;

import app.coroutines3.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeEventLambda implements Function2 {
    public final int variant;
    public final Function1 block;
    public final int changedFlags;

    /**
     * The first argument is the changed flags and the second the variant, which is the reverse of
     * the field order.
     */
    public ComposeEventLambda(int changedFlags, int classId, Function1 block) {
        this.variant = classId;
        this.block = block;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        c2.q_2 composer = (c2.q_2) arg0;
        Integer flags = (Integer) arg1;
        // Each branch touches flags only so that a null arg1 throws. Variant 0 draws
        // SectionDivider, 1 NotificationsRow, 2 LoginAndSecurityRow, and any other value
        // ProfileRow.
        switch (this.variant) {
            case 0:
                flags.getClass();
                // OR-ing 1 sets the lowest bit before x_2.E converts the value; for example,
                // changedFlags 6 becomes 7 and 7 stays 7.
                SettingsScreenKt.SectionDivider(block, composer, x_2.E(changedFlags | 1));
                break;
            case 1:
                flags.intValue();
                SettingsScreenKt.NotificationsRow(block, composer, x_2.E(changedFlags | 1));
                break;
            case 2:
                flags.intValue();
                SettingsScreenKt.LoginAndSecurityRow(block, composer, x_2.E(changedFlags | 1));
                break;
            default:
                flags.intValue();
                SettingsScreenKt.ProfileRow(block, composer, x_2.E(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
