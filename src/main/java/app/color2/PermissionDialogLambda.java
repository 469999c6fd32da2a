/*
 * Holds eleven captured values and, when invoked, passes ten of them plus the composer to
 * ComponentsKt.searchField; the eleventh, requestedScale, is used only to build the trailing flags
 * int.
 */
package app.color2;

import app.coroutines3.b1_2;
import j1.n1_2;
import j40.a0_2;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import x3.q0_2;

public final class PermissionDialogLambda implements Function2 {
    public final n1_2 $state;
    public final List $title;
    public final b1_2 $watermarkDebugMode;
    public final Function1 $watermarkFrequency;
    public final Function1 $watermarkTextColor;
    public final q0_2 configType;
    public final String ownerId;
    /**
     * Used only as the source of searchField's flags int, not as a value passed to it.
     */
    public final int requestedScale;
    public final p1.b style;
    public final String watermarkBold;
    public final String watermarkColor;

    /**
     * Constructor parameters match searchField's leading ten in order, so each one is forwarded in
     * the same position.
     */
    public PermissionDialogLambda(n1_2 state, String ownerId, String watermarkColor, String watermarkBold, p1.b style, q0_2 configType, List title, b1_2 watermarkDebugMode, Function1 watermarkTextColor, Function1 watermarkFrequency, int requestedScale) {
        this.$state = state;
        this.ownerId = ownerId;
        this.watermarkColor = watermarkColor;
        this.watermarkBold = watermarkBold;
        this.style = style;
        this.configType = configType;
        this.$title = title;
        this.$watermarkDebugMode = watermarkDebugMode;
        this.$watermarkTextColor = watermarkTextColor;
        this.$watermarkFrequency = watermarkFrequency;
        this.requestedScale = requestedScale;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        c2.q_2 composer = (c2.q_2) composerArg;
        // The int passed to c2.x_2.E is requestedScale with bit 0 set (2 becomes 3); the changed
        // argument read just above has no effect on it.
        ComponentsKt.searchField(this.$state, this.ownerId, this.watermarkColor, this.watermarkBold, this.style, this.configType, this.$title, this.$watermarkDebugMode, this.$watermarkTextColor, this.$watermarkFrequency, composer, c2.x_2.E(this.requestedScale | 1));
        return a0_2.a;
    }
}
