/*
 * Stores every argument of a colorDetailsScreen call so the composable can be replayed with a new
 * composer during recomposition. invoke forwards the fields in their original order and discards
 * the int argument after a cast.
 */
package app.colordetail;

import kotlin.jvm.functions.Function2;

public final class ComposeReplayer implements Function2 {

    public final functions.ActionSink modifier;
    public final ColorToolViewModel host;
    public final app.coroutines3.MutableState model;
    public final boolean visible;
    public final String subtitle;
    public final boolean enabled;
    public final functions.Function0 onLongClick;
    public final functions.Function0 onClick;
    public final String title;
    /**
     * Unlike changed, which gets bit 0 set on every replay, changedMask is passed through
     * unchanged as the last argument.
     */
    public final int changedMask;
    public final int flags;
    public final int changed;

    public ComposeReplayer(ColorToolViewModel colorToolViewModel, app.coroutines3.MutableState mutableState, String string2, int n, boolean bl2, boolean bl3, functions.Function0 function02, functions.Function0 function03, String string3, functions.ActionSink actionSink, int n2, int n3) {
        this.host = colorToolViewModel;
        this.model = mutableState;
        this.title = string2;
        this.flags = n;
        this.enabled = bl2;
        this.visible = bl3;
        this.onClick = function02;
        this.onLongClick = function03;
        this.subtitle = string3;
        this.modifier = actionSink;
        this.changed = n2;
        this.changedMask = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        app.coroutines3.Composer composer = (app.coroutines3.Composer)object;
        ((Integer)object2).getClass();
        // The argument order here must match colorDetailsScreen exactly, because several
        // neighbours share a type: two booleans, two Function0 callbacks and two strings could be
        // swapped without a compile error.
        ColorDetailsKt.colorDetailsScreen(this.host, this.model, this.title, this.flags, this.enabled, this.visible, this.onClick, this.onLongClick, this.subtitle, this.modifier, composer, app.coroutines3.ComposerKt.updateChangedFlags(this.changed | 1), this.changedMask);
        return core.Unit.INSTANCE;
    }
}
