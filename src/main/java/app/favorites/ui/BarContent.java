/*
 * Renders one of two title blocks from shared state, chosen by kind. Kind 0 reads itemsState as
 * FavoritesUiState and shows its titleRes text resource. Any other kind reads it as GroupState and
 * shows its groupName through Widgets.showTitle. In both paths the title is shown only while
 * isActiveState holds true.
 */
package app.favorites.ui;

import app.collection.group.GroupState;
import app.ui.components.Widgets;

import app.coroutines3.b1_2;
import app.coroutines3.q_2;
import app.coroutines3.u2_2;

import kotlin.jvm.functions.Function2;

public final class BarContent implements Function2 {

    public final b1_2 itemsState;
    public final u2_2 isActiveState;
    /**
     * Selects the branch in invoke and fixes what itemsState must hold: FavoritesUiState for 0 and
     * GroupState for anything else, or the cast throws ClassCastException.
     */
    public final int kind;

    public BarContent(u2_2 isActiveState, b1_2 itemsState, int kind) {
        this.kind = kind;
        this.isActiveState = isActiveState;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2)composerArg;
        int changed = ((Integer)changedArg).intValue();
        final int titleRes;
        switch (this.kind) {
            case 0:
                // The second argument is false only when the low two bits of changed equal 2; for
                // example changed 6 gives false and changed 3 gives true.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    if ((Boolean) this.isActiveState.getValue()) {
                        composer.W(-2138317861);
                        titleRes = ((FavoritesUiState) this.itemsState.getValue()).titleRes;
                        Widgets.showTextResource(titleRes, composer, 0);
                    } else {
                        composer.W(-2142676895);
                    }

                    composer.p(false);
                } else {
                    composer.Q();
                }

                return j40.a0_2.a;
            default:
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    if ((Boolean) this.isActiveState.getValue()) {
                        composer.W(1926440066);
                        Widgets.showTitle(((GroupState) this.itemsState.getValue()).groupName, 1, composer, 48, 0);
                    } else {
                        composer.W(1920524212);
                    }

                    composer.p(false);
                } else {
                    composer.Q();
                }

                return j40.a0_2.a;
        }
    }
}
