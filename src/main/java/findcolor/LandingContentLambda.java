/*
 * Renders one of two composable bodies for the find-color landing screen, chosen by kind and fed
 * by the scroll state, threshold and navigation controller given at construction. Kind 0 draws a
 * search button that is enabled only once the scroll position reaches the threshold, with a click
 * action remembered per navigation controller. Every other kind draws a title bar carrying the
 * localized title, a ScrollBundle of the same scroll state and threshold, and a remembered lambda
 * over navigation. Both bodies run only when the composer's shouldExecute check passes, and
 * otherwise skip to the group end.
 */
package findcolor;

import adapters.ComposeLambdaDispatcher;

import app.coroutines3.Composer;
import app.coroutines3.ComposerEmpty;
import compose.PaddingValuesCompat;
import app.collections.ComposerHelpersKt;
import navigation.NavigationController;
import app.search.ColorSearchScreenKt;
import app.ui.components.ActionRunnable;
import app.ui.components.ScrollBundle;
import app.ui.components.Widgets;

import com.evdarex.diy.R;

import input.keys.StringResources;

import core.Unit;

import functions.Function0;

import kotlin.jvm.functions.Function2;

import overscroll.ScrollStateHolder;

public final class LandingContentLambda implements Function2 {
    /**
     * 0 selects the search-button body; any other value selects the title-bar body.
     */
    public final int kind;
    public final ScrollStateHolder scrollState;
    public final NavigationController navigation;
    public final PaddingValuesCompat threshold;

    public LandingContentLambda(ScrollStateHolder scrollStateHolder, PaddingValuesCompat paddingValuesCompat, NavigationController navigationController, int i) {
        this.kind = i;
        this.threshold = paddingValuesCompat;
        this.scrollState = scrollStateHolder;
        this.navigation = navigationController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                boolean enabled = true;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The composer gets the lowest bit of the changed mask and whether its two low
                // bits differ from 2; for a mask of 2 it gets 0 and false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Disabled while the scroll position is below the threshold.
                    if (this.scrollState.position.getIntValue() < this.threshold.getIntValue()) {
                        enabled = false;
                    }
                    NavigationController navigationController = this.navigation;
                    boolean changed = composer.changed(navigationController);
                    Object action = composer.rememberedValue();
                    // A new ActionRunnable is built only when the navigation controller changed or
                    // nothing is remembered yet, so recompositions otherwise reuse the same click
                    // action.
                    if (changed || action == ComposerEmpty.EMPTY) {
                        action = new ActionRunnable(2, navigationController);
                        composer.updateRememberedValue(action);
                    }
                    ColorSearchScreenKt.searchButton(0, composer, (Function0) action, enabled);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Widgets.titleBar(StringResources.stringResource(R.string.find_a_color_title, composer2), new ScrollBundle(this.scrollState, this.threshold.getIntValue()), ComposerHelpersKt.rememberLambda(-1693152648, new ComposeLambdaDispatcher(3, this.navigation), composer2), composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
