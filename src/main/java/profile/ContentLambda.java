/*
 * Composable body chosen by index over one State. Index 0 shows the profile screen state's text
 * resource, if it has one. Any other index shows the screen title string. Each call casts its
 * arguments to a Composer and an Integer of change flags.
 */
package profile;

import app.coroutines3.Composer;
import app.coroutines3.MutableState;
import app.coroutines3.State;

import app.ui.components.Widgets;

import input.keys.StringResources;

import app.screens.ScreenTitleState;

import lang.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * 0 picks the text-resource branch; every other value takes the title branch.
     */
    public final int index;
    public final State state;

    public ContentLambda(MutableState mutableState, int i6) {
        this.index = i6;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i6 = this.index;
        Unit unit = Unit.INSTANCE;
        State mutableState = this.state;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i6) {
            case 0:
                // If shouldExecute returns false, the body is skipped through skipToGroupEnd. For
                // flags 6, the low two bits are 2 and the low bit is 0.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Number n3 = ((ProfileUiState) mutableState.getValue()).screenState.textResId();
                    // A null resource id still opens a group, under its own key, so both branches
                    // are matched by the end(false) call below.
                    if (n3 == null) {
                        composer.startReplaceGroup(760906914);
                    } else {
                        composer.startReplaceGroup(760906915);
                        Widgets.showTextResource(n3.intValue(), composer, 0);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Casts the state to ScreenTitleState here, so an index-1 lambda built over a
                    // ProfileUiState state fails with ClassCastException.
                    Widgets.showTitle(StringResources.get(((ScreenTitleState) mutableState.getValue()).titleRes, composer), 0, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
