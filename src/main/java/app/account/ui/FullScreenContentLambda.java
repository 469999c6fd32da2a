/*
 * Captures every argument of SettingsScreen, so the whole settings screen can be passed around as
 * one composable content lambda and drawn later with a composer.
 */
package app.account.ui;

import app.coroutines3.x_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.account3.AccountState;
import app.account3.HeaderColors;

public final class FullScreenContentLambda implements Function2 {
    public final AccountState primaryColors;
    public final AccountState secondaryColors;
    public final Function1 onSelect;
    public final QaDashboardState state;
    public final Function0 onRefresh;
    public final Function1 onDismiss;
    public final HeaderColors theme;
    public final Function0 onClick;
    public final List items;
    public final Function0 onLongClick;
    public final Function1 onAction;

    /**
     * Arguments are stored by position: function1 as onSelect, function0 as onRefresh, function12
     * as onDismiss, function02 as onClick, function03 as onLongClick and function13 as onAction.
     * The trailing int is not kept.
     */
    public FullScreenContentLambda(HeaderColors headerColors, QaDashboardState qaDashboardState, AccountState accountState, AccountState accountState2, List list, Function1 function1, Function0 function0, Function1 function12, Function0 function02, Function0 function03, Function1 function13, int i) {
        this.theme = headerColors;
        this.state = qaDashboardState;
        this.primaryColors = accountState;
        this.secondaryColors = accountState2;
        this.items = list;
        this.onSelect = function1;
        this.onRefresh = function0;
        this.onDismiss = function12;
        this.onClick = function02;
        this.onLongClick = function03;
        this.onAction = function13;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        c2.q_2 composer = (c2.q_2) arg0;
        Integer num = (Integer) arg1;
        // arg1 is used only for a null check; its value never reaches SettingsScreen.
        num.getClass();
        // The changed flags are always the constant 9 through x_2.E, unlike the sibling lambdas,
        // which forward stored flags.
        SettingsScreenKt.SettingsScreen(this.theme, this.state, this.primaryColors, this.secondaryColors, this.items, this.onSelect, this.onRefresh, this.onDismiss, this.onClick, this.onLongClick, this.onAction, composer, x_2.E(9));
        return Unit.INSTANCE;
    }
}
