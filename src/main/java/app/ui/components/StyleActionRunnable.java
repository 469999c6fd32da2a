/*
 * Runs the onClick of a Widgets value that must be a TextClickAction. All three cases do the same
 * thing, so the case number does not change the outcome. A Widgets of any other type throws
 * ClassCastException when invoked.
 */
package app.ui.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StyleActionRunnable implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Widgets $style;

    /**
     * i is kept only to select a case, and every value leads to the same onClick call.
     */
    public /* synthetic */ StyleActionRunnable(Widgets widgets, int i) {
        this.$r8$classId = i;
        this.$style = widgets;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        Widgets widgets = this.$style;
        switch (i) {
            case 0:
                TextClickAction textClickAction = (TextClickAction) widgets;
                textClickAction.onClick.invoke();
                break;
            case 1:
                TextClickAction textClickAction2 = (TextClickAction) widgets;
                textClickAction2.onClick.invoke();
                break;
            default:
                TextClickAction cardConfig = (TextClickAction) widgets;
                cardConfig.onClick.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
