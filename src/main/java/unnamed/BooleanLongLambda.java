/*
 * Captures every argument for one save-content composable. When invoked with a composer and a
 * second value that is otherwise ignored, it forwards them unchanged together with the changed
 * bits OR 1 and returns the unit singleton.
 */
package unnamed;

import app.colors.NamedItem;

import coroutines3.ComposerFlags;
import coroutines3.ComposerHandle;

import app.ui.util.ViewUtilsKt;

import core.UnitValue;

import kotlin.jvm.functions.Function2;

import fold.UiModifier;

public final class BooleanLongLambda implements Function2 {
    public final boolean enabled;
    public final long timeout;
    public final NamedItem content;
    public final UiModifier modifier;
    public final float elevation;
    public final int changed;

    public BooleanLongLambda(boolean enabled, long timeout, NamedItem content, UiModifier modifier,
                             float elevation, int changed) {
        this.enabled = enabled;
        this.timeout = timeout;
        this.content = content;
        this.modifier = modifier;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ComposerHandle c = (ComposerHandle) a;
        // Fails fast with a NullPointerException on a null second argument; its value is otherwise
        // unused.
        b.getClass();
        // Forcing bit 0 on means changedFlags always receives an odd value, for example 1 when
        // changed is 0.
        int i = ComposerFlags.changedFlags(changed | 1);
        ViewUtilsKt.SaveCtaContent(enabled, timeout, content, modifier, elevation, c, i);
        return UnitValue.INSTANCE;
    }
}
