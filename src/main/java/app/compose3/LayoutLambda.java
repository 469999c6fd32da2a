/*
 * Stores the arguments of AppHelpers.ContentCard and replays them on each invoke, taking the
 * Composer from the first argument and ignoring the numeric second one.
 */
package app.compose3;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import util.fold.Modifier;

import app.commerce.util.AppHelpers;

import app.collections.ComposableLambda;

import functions.Function0;

public final class LayoutLambda implements Function2 {

    public final Modifier modifier;
    /**
     * The long key is forwarded as-is as ContentCard's second parameter.
     */
    public final long key;
    public final Function0 content;
    public final ComposableLambda state;
    public final int changed;
    public final int changedMask;

    public LayoutLambda(Modifier modifier, long key, Function0 content, ComposableLambda state, int changed, int changedMask) {
        this.modifier = modifier;
        this.key = key;
        this.content = content;
        this.state = state;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // Only changed gets the low bit set, so 0 becomes 1, for example; changedMask is passed as
        // the last argument exactly as stored.
        int i = ComposerKt.updateChangedFlags(changed | 0x00000001);
        AppHelpers.ContentCard(modifier, key, content, state, composer, i, changedMask);
        return Unit.INSTANCE;
    }
}
