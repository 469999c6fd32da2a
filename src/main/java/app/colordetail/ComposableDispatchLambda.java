/*
 * Each instance wraps one composable call as a two-argument function that takes a Composer, so
 * eleven different composables can share one class. The kind field picks which composable invoke
 * runs. Every branch passes the stored block and the Composer, then returns Unit. Kinds 0–2 pass
 * changed as a plain leading argument and use updateChangedFlags(1) as the flags. Every other kind
 * folds changed into the flags as changed | 1.
 */
package app.colordetail;

import callbacks.Function0;
import cart.CartButtonsKt;
import app.cart.ui.CartContent;
import core.Unit;
import kotlin.jvm.functions.Function2;
import photo.PhotoComposables;
import profile.EditProfileScreens;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;
import app.search.ColorSearchScreenKt;
import app.account.ui.SettingsScreenKt;
import app.colors.ui.SignInPromptKt;

public final class ComposableDispatchLambda implements Function2 {
    /**
     * Picks the branch in invoke; any value outside 0–9, negative ones included, runs the default
     * branch.
     */
    public final int kind;
    /**
     * For kinds 0–2 this goes to the composable as an ordinary argument; for all other kinds it
     * becomes the base of the change flags.
     */
    public final int changed;
    public final Function0 block;

    /**
     * i1 is accepted but never stored; apart from that this builds the same state as the
     * three-argument constructor.
     */
    public ComposableDispatchLambda(int changed, int i1, int kind, Function0 block) {
        this.kind = kind;
        this.changed = changed;
        this.block = block;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        switch (kind) {
            case 0:
                {
                    int flags = ComposerKt.updateChangedFlags(1);
                    ColorDetailsKt.saveToGalleryButton(changed, block, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = ComposerKt.updateChangedFlags(1);
                    PhotoComposables.changePhotoButton(changed, block, composer, flags);
                    break;
                }
            case 2:
                {
                    int flags = ComposerKt.updateChangedFlags(1);
                    SettingsScreenKt.LegalLinkRow(changed, block, composer, flags);
                    break;
                }
            case 3:
                {
                    // Setting the low bit before updateChangedFlags means, for example, that
                    // changed 6 is passed in as 7.
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    SettingsScreenKt.DevelopmentSection(block, composer, flags);
                    break;
                }
            case 4:
                {
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    SettingsScreenKt.SignOutRow(block, composer, flags);
                    break;
                }
            case 5:
                {
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    android.support.v4.media.session.a_2.a(block, composer, flags);
                    break;
                }
            case 6:
                {
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    CartContent.EmptyCartContent(block, composer, flags);
                    break;
                }
            case 7:
                {
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    CartButtonsKt.ActionButton(block, composer, flags);
                    break;
                }
            case 8:
                {
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    ColorSearchScreenKt.BackButton(block, composer, flags);
                    break;
                }
            case 9:
                {
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    EditProfileScreens.backendValidationMessage(block, composer, flags);
                    break;
                }
            // Covers kind 10 and every other value not matched above.
            default:
                {
                    int flags = ComposerKt.updateChangedFlags(changed | 1);
                    SignInPromptKt.signInPrompt(block, composer, flags);
                    break;
                }
        }
        // The second invoke argument is never read.
        return Unit.INSTANCE;
    }

    public ComposableDispatchLambda(int changed, int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
        this.changed = changed;
    }
}
