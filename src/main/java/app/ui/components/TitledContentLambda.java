/*
 * Captures a section title, a ScrollBundle, a content lambda and two flag ints, and on invoke
 * repeats Widgets.showTitledSection with the composer cast from the first argument. The lowest bit
 * of $$changed is forced on, so 0 becomes 1 and 2 becomes 3, while $$default is passed unchanged.
 */
package app.ui.components;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContentLambda implements Function2 {
    public final /* synthetic */ String $sectionTitle;
    public final /* synthetic */ Function2 $content;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ ScrollBundle $style;

    public TitledContentLambda(String str, ScrollBundle scrollBundle, Function2 function2, int i, int i2) {
        this.$sectionTitle = str;
        this.$style = scrollBundle;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Widgets.showTitledSection(this.$sectionTitle, this.$style, this.$content, (q_2) obj, x_2.E(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
