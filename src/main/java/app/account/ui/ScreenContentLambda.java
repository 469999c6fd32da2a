/*
 * One Function2 for three unrelated composable calls. Each constructor fixes its variant and
 * stores its arguments in shared Object fields under roles that differ by variant, and invoke
 * casts them back according to that variant.
 */
package app.account.ui;

import app.coroutines3.b1_2;
import app.coroutines3.x_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.color2.ComponentsKt;

import app.account3.AccountState;

import x3.q0_2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Object state;
    public final Object label;
    public final Object repository;
    public final Object navigator;
    public final Function1 onBack;
    public final Object onAction;
    public final Function1 onSelect;
    public final int changedFlags;

    /**
     * Variant 0 for AccountContent. repository holds the AccountState, onAction and navigator hold
     * two Function0 callbacks, and invoke passes onAction before navigator.
     */
    public ScreenContentLambda(QaDashboardState state, String label, AccountState repository, Function0 onAction, Function0 navigator, Function1 onBack, Function1 onSelect, int changedFlags) {
        this.variant = 0;
        this.state = state;
        this.label = label;
        this.repository = repository;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 1 for search suggestions. state holds the items List, repository holds the q0_2
     * style and navigator holds a b1_2, so the field names do not describe what is stored here.
     */
    public ScreenContentLambda(String label, List items, q0_2 style, b1_2 navigator, Function1 onBack, Function0 onAction, Function1 onSelect, int changedFlags) {
        this.variant = 1;
        this.label = label;
        this.state = items;
        this.repository = style;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 2. The int i is not kept, and changedFlags is later passed without setting its low
     * bit.
     */
    public ScreenContentLambda(s8.a_2 state, o2.r_2 label, Function1 onBack, Function1 onSelect, o2.e_2 repository, k3.j_2 onAction, k2.c_2 navigator, int i, int changedFlags) {
        this.variant = 2;
        this.state = state;
        this.label = label;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.repository = repository;
        this.onAction = onAction;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // arg1 is cast but never read in any branch, so it matters only in that a non-Integer
        // value throws ClassCastException.
        Integer changed = (Integer) arg1;
        switch (this.variant) {
            case 0:
                // Settings account content, called with the fields cast back in the order the
                // variant 0 constructor stored them.
                SettingsScreenKt.AccountContent(
                    (QaDashboardState) state,
                    (String) label,
                    (AccountState) repository,
                    (Function0) onAction,
                    (Function0) navigator,
                    onBack,
                    onSelect,
                    (c2.q_2) arg0,
                    x_2.E(changedFlags | 1)
                );
                break;
            case 1:
                ComponentsKt.searchSuggestions(
                    (String) label,
                    (List) state,
                    (q0_2) repository,
                    (b1_2) navigator,
                    onBack,
                    (Function0) onAction,
                    onSelect,
                    (c2.q_2) arg0,
                    x_2.E(changedFlags | 1)
                );
                break;
            default:
                // Unlike the other two branches, this passes two flag values: the constant 1572913
                // through x_2.E, then changedFlags through x_2.E without OR-ing in 1.
                ya.a_2.f(
                    (s8.a_2) state,
                    (o2.r_2) label,
                    onBack,
                    onSelect,
                    (o2.e_2) repository,
                    (k3.j_2) onAction,
                    (k2.c_2) navigator,
                    (c2.q_2) arg0,
                    x_2.E(1572913),
                    x_2.E(changedFlags)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
