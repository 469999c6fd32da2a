/*
 * Adapts several composable calls to a function of (Composer, Integer). It stores one int, one
 * boolean and one Function0 and forwards them to whichever composable the mode selects. Callers
 * pass the current Composer first and a boxed int second; only mode 1 reads that int, to decide
 * whether to render or to skip.
 */
package adapters;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.checkout2.CheckoutScreensKt;
import app.util7.SharedHelpersKt;
import app.favorites.ui.FavoritesScreenKt;
import app.account3.SignInScreensKt;

import functions.Function0;

/**
 * Generic Function2 lambda for Composable rendering.
 * Uses the 'mode' field to switch between different Composable functions:
 *   0 = ColorSampleComposables.AddToCartButton
 *   1 = CheckoutScreensKt.ActionButton (with conditional branching)
 *   2 = CheckoutScreensKt.ActionButton (simpler variant)
 *   3 = SharedHelpersKt.PerksOfferContent
 *   4 = FavoritesScreenKt.noSavedColors
 *   5 = SignInScreensKt.PasswordVisibilityToggle
 */
public final class ComposableLambda implements Function2 {
    /**
     * Set by the constructor: 2, 1 and 4 are fixed by three of them, and only the third
     * constructor takes the mode from its caller.
     */
    public final int mode;

    /**
     * In modes 0, 3, 4 and the default branch it is ORed with 1 (6 becomes 7) and sent through
     * updateChangedFlags; modes 1 and 2 pass it unchanged, and mode 2 adds updateChangedFlags(1)
     * as a separate argument.
     */
    public final int count;
    public final boolean enabled;
    public final Function0 content;

    public ComposableLambda(int changed, boolean onEnterEffect, Function0 message, int modeTag) {
        this.mode = 2;
        this.count = changed;
        this.enabled = onEnterEffect;
        this.content = message;
    }

    public ComposableLambda(int changed, boolean icon, Function0 label) {
        this.mode = 1;
        this.count = changed;
        this.enabled = icon;
        this.content = label;
    }

    /**
     * The only constructor whose caller picks the mode, so modes 0, 3 and any value of 5 or more
     * reach invoke() only through it; 'message' becomes the mode and 'subtitle' the count.
     */
    public ComposableLambda(boolean onEnterEffect, Function0 title, int subtitle, int message) {
        this.mode = message;
        this.enabled = onEnterEffect;
        this.content = title;
        this.count = subtitle;
    }

    public ComposableLambda(Function0 title, boolean subtitle, int message) {
        this.mode = 4;
        this.content = title;
        this.enabled = subtitle;
        this.count = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((Integer) obj2).intValue();
                // The second argument must be a non-null Integer, because the cast and unboxing
                // above throw otherwise, even though this branch does not use its value.
                ColorSampleComposables.AddToCartButton(ComposerKt.updateChangedFlags(this.count | 1), (Composer) obj, this.content, this.enabled);
                break;
            case 1:
                int i = ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                // Trace: when i is 2, i & 3 is 2 and the second argument is false; when i is 0, 1
                // or 3 it is true. If shouldExecute returns false, the group is skipped instead of
                // rendered.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    CheckoutScreensKt.ActionButton(this.count, 0, composer, this.content, this.enabled);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                ((Integer) obj2).intValue();
                CheckoutScreensKt.ActionButton(this.count, ComposerKt.updateChangedFlags(1), (Composer) obj, this.content, this.enabled);
                break;
            case 3:
                ((Integer) obj2).intValue();
                SharedHelpersKt.PerksOfferContent(ComposerKt.updateChangedFlags(this.count | 1), (Composer) obj, this.content, this.enabled);
                break;
            case 4:
                ((Integer) obj2).intValue();
                FavoritesScreenKt.noSavedColors(ComposerKt.updateChangedFlags(this.count | 1), (Composer) obj, this.content, this.enabled);
                break;
            // Every mode not matched above, including 5 and negative values, renders
            // PasswordVisibilityToggle.
            default:
                ((Integer) obj2).intValue();
                SignInScreensKt.PasswordVisibilityToggle(ComposerKt.updateChangedFlags(this.count | 1), (Composer) obj, this.content, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
