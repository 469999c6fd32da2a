/*
 * The constructor chooses the target: the three-argument form sets mode 0 and calls itemList, and
 * the four-argument form sets mode 1 and calls ColorCollectionGrid. The same items, state and
 * changed values feed both. However, changed is a flags input in mode 0 and a plain first argument
 * in mode 1.
 */
package app.cart.ui2;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import lang.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.collections.ComposableLambda;

import app.ui.action.BrowseSectionsKt;

public final class ListLambda implements Function2 {

    public final int mode;
    public final ArrayList items;
    public final ComposableLambda state;
    public final int changed;

    public ListLambda(int changed, ArrayList items, ComposableLambda state) {
        this.mode = 0;
        this.items = items;
        this.state = state;
        this.changed = changed;
    }

    public ListLambda(int changed, ComposableLambda state, ArrayList items, int dummy) {
        this.mode = 1;
        this.changed = changed;
        this.state = state;
        this.items = items;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        int currentMode = mode;
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();

        switch (currentMode) {
            case 0: {
                int i = ComposerKt.updateChangedFlags(changed | 0x00000001);
                CartComposablesKt.itemList(items, state, composer, i);
                break;
            }
            default: {
                // Mode 1 always uses the fixed value 49 as its flags input; changed goes to
                // ColorCollectionGrid as an ordinary argument instead.
                int i = ComposerKt.updateChangedFlags(49);
                BrowseSectionsKt.ColorCollectionGrid(changed, state, items, composer, i);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
