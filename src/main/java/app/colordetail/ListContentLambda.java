/*
 * Holds a list and two callbacks until a Composer is supplied. invoke then draws them with
 * colorSheet when layout is 0 and with ColorsSection for any other layout. Both paths pass the
 * same values and updateChangedFlags(1).
 */
package app.colordetail;

import app.ui.action.BrowseSectionsKt;
import core.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

public final class ListContentLambda implements Function2 {
    public final int layout;
    public final List set;
    public final Function1 kind;
    public final Function1 onClick;

    /**
     * The int i is ignored. Despite its name, the field kind holds a callback; the selector is
     * layout.
     */
    public ListContentLambda(List set, Function1 kind, Function1 onClick, int i, int layout) {
        this.layout = layout;
        this.set = set;
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int layout = this.layout;
        Composer composer = (Composer) o;
        switch (layout) {
            case 0:
                {
                    int flags = ComposerKt.updateChangedFlags(1);
                    ColorListsKt.colorSheet(set, kind, onClick, composer, flags);
                    break;
                }
            default:
                {
                    int flags = ComposerKt.updateChangedFlags(1);
                    BrowseSectionsKt.ColorsSection(set, kind, onClick, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
