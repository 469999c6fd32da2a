/*
 * Stores the arguments for one of two composable calls so they can run later as a two-argument
 * function. The constructor that ran sets filter: kind 0 holds a list, a flag and several lambdas
 * for CartContent.SavedColorsSection, and kind 1 holds a title, a flag, NavArgs and a ScrollBundle
 * for SignInScreensKt.TopBarScreen. The untyped fields data, value and size are cast back in
 * invoke according to filter, so each constructor must fill them the way the matching branch reads
 * them.
 */
package app.cart.ui;

import java.util.List;

import app.account3.SignInScreensKt;
import app.actions.NavArgs;
import app.ui.components.ScrollBundle;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y40.a_2;

public final class ActionLambda implements Function2 {
    public final boolean animation;
    /**
     * Kind 0 ORs this with 1 before passing it on. Kind 1 passes it unchanged as the last
     * argument.
     */
    public final int changed;
    /**
     * Holds the List for kind 0 and the title String for kind 1.
     */
    public final Object data;
    public final int filter;
    public final a_2 mode;
    /**
     * Holds the size Function1 for kind 0 and the ScrollBundle for kind 1.
     */
    public final Object size;
    /**
     * Holds the value Function1 for kind 0 and the NavArgs for kind 1.
     */
    public final Object value;
    public final a_2 variant;

    public ActionLambda(List list, boolean booleanFlag, Function1 value, a_2 modeLambda, a_2 variantLambda, Function1 sizeLambda, int flags) {
        this.filter = 0;
        this.data = list;
        this.animation = booleanFlag;
        this.value = value;
        this.mode = modeLambda;
        this.variant = variantLambda;
        this.size = sizeLambda;
        this.changed = flags;
    }

    public ActionLambda(String titleText, boolean booleanFlag, NavArgs navArgs, ScrollBundle scrollBundle, a_2 modeLambda, a_2 variantLambda, int v, int flags) {
        this.filter = 1;
        this.data = titleText;
        this.animation = booleanFlag;
        this.value = navArgs;
        this.size = scrollBundle;
        this.mode = modeLambda;
        this.variant = variantLambda;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // Only filter 0 has its own case, so the second constructor's kind 1 is served by the
        // default branch.
        switch (this.filter) {
            case 0:
                {
                    List list = (List) this.data;
                    Function1 valueLambda = (Function1) this.value;
                    Function1 sizeLambda = (Function1) this.size;
                    q_2 composer = (q_2) composerObj;
                    // The low bit is forced on, so stored flags of 4 reach x_2.E as 5.
                    int f = x_2.E(this.changed | 1);
                    CartContent.SavedColorsSection(list, this.animation, valueLambda, this.mode, this.variant, sizeLambda, composer, f);
                    break;
                }
            default:
                {
                    String titleText = (String) this.data;
                    NavArgs navArgs = (NavArgs) this.value;
                    ScrollBundle scrollBundle = (ScrollBundle) this.size;
                    q_2 composer = (q_2) composerObj;
                    // Kind 1 passes the fixed 49 through x_2.E and hands the stored flags over as
                    // a separate trailing argument instead.
                    int f = x_2.E(49);
                    SignInScreensKt.TopBarScreen(titleText, this.animation, navArgs, scrollBundle, this.mode, this.variant, composer, f, this.changed);
                    break;
                }
        }
        // Both branches fall through to here, so invoke returns Unit whichever kind ran.
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
