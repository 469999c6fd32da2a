/*
 * Captures the eighteen non-composer arguments of Widgets.showNavigationScreen and, when invoked,
 * repeats that call with the composer cast from the first argument. The second invoke argument is
 * not read. Of the three trailing ints, only $$changed has its lowest bit forced on. $$default
 * goes through x_2.E unchanged, and $$scheduledDays is passed raw.
 */
package app.ui.components;

import app.coroutines3.g1_2;
import app.coroutines3.x_2;

import overscroll.m1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsultScreenLambda implements Function2 {
    public final /* synthetic */ long $content;
    public final /* synthetic */ boolean $defaultLabelColor;
    public final /* synthetic */ long $disabledBackground;
    public final /* synthetic */ long $disabledLabelColor;
    public final /* synthetic */ Function0 $footerButtonColor;
    public final /* synthetic */ boolean $iconPlacement;
    public final /* synthetic */ boolean $iconRotation;
    public final /* synthetic */ ScrollBundle $iconTint;
    public final /* synthetic */ Function2 $leftSlot;
    public final /* synthetic */ u6.q_2 $navArgs;
    public final /* synthetic */ Function0 $navController;
    public final /* synthetic */ m1_2 $onIconClick;
    public final /* synthetic */ g1_2 $rearDropdown;
    public final /* synthetic */ k2.c_2 $rearSlot;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ int $$scheduledDays;
    public final /* synthetic */ boolean this$0;

    /**
     * Field names do not follow parameter names. For example, z is stored in this$0, j2 in
     * $content and scrollStateHolder in $onIconClick. invoke reads the fields back in constructor
     * order, so any change must keep each parameter paired with the same field on both sides.
     */
    public ConsultScreenLambda(u6.q_2 navArgs, m1_2 scrollStateHolder, g1_2 heroState, boolean z, boolean z2, boolean z3, boolean z4, long j, long j2, long j3, ScrollBundle scrollBundle, Function0 function0, Function0 function02, Function2 function2, k2.c_2 composableLambda, int i, int i2, int i3) {
        this.$navArgs = navArgs;
        this.$onIconClick = scrollStateHolder;
        this.$rearDropdown = heroState;
        this.this$0 = z;
        this.$defaultLabelColor = z2;
        this.$iconPlacement = z3;
        this.$iconRotation = z4;
        this.$disabledBackground = j;
        this.$content = j2;
        this.$disabledLabelColor = j3;
        this.$iconTint = scrollBundle;
        this.$navController = function0;
        this.$footerButtonColor = function02;
        this.$leftSlot = function2;
        this.$rearSlot = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
        this.$$scheduledDays = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The argument order mirrors the constructor, not the field declarations. The composer
        // sits between the slot lambda and the three ints. For example, a stored $$changed of 2 is
        // passed as E(3) and a $$default of 2 as E(2).
        Widgets.showNavigationScreen(this.$navArgs, this.$onIconClick, this.$rearDropdown, this.this$0, this.$defaultLabelColor, this.$iconPlacement, this.$iconRotation, this.$disabledBackground, this.$content, this.$disabledLabelColor, this.$iconTint, this.$navController, this.$footerButtonColor, this.$leftSlot, this.$rearSlot, (c2.q_2) obj, x_2.E(this.$$changed | 1), x_2.E(this.$$default), this.$$scheduledDays);
        return Unit.INSTANCE;
    }
}
