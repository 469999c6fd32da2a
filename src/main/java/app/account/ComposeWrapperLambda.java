/*
 * Captures every argument of RegisterScreenKt.registerContent so the call can be replayed later as
 * a Function2. invoke casts its first argument to the Composer, ignores the second and returns
 * Unit.
 */
package app.account;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.coroutines3.IntState;

import app.collections.ComposableLambda;

import callbacks.Function0;

import core.Unit;

import overscroll.ScrollStateHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperLambda implements Function2 {
    public final ScrollStateHolder content;
    public final IntState colors;
    public final RegisterState style;
    public final Function0 scope;
    public final Function1 onAction;
    public final ComposableLambda painter;
    /**
     * Flags recorded at construction; both are reused unchanged on every invocation.
     */
    public final int changed;
    public final int changedMask;

    public ComposeWrapperLambda(ScrollStateHolder content, IntState colors, RegisterState registerState, Function0 function0, Function1 function1, ComposableLambda comp, int changed, int changedMask) {
        this.content = content;
        this.colors = colors;
        this.style = registerState;
        this.scope = function0;
        this.onAction = function1;
        this.painter = comp;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer)p0;
        // The low bit is always set on changed before conversion (for example, 6 becomes 7), while
        // changedMask is passed through untouched as the last argument.
        int flags = ComposerKt.updateChangedFlags(changed|1);
        RegisterScreenKt.registerContent(content,colors,style,scope,onAction,painter,composer,flags,changedMask);
        return Unit.INSTANCE;
    }
}
