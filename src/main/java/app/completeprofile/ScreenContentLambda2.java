/*
 * Dispatches one composable Function2 over twenty cases chosen by caseIndex, each wiring the
 * stored Function0 content into a different screen element. These include the open-email button,
 * image deletion, a sync CTA, filter labels, an external link banner, debug reset buttons, a close
 * button, cart and checkout sheets, a search prompt, address messages, view-all buttons and the
 * sign-in close icon. Some cases call a composable with flags from ComposerKt.updateChangedFlags;
 * others first ask the Composer whether to execute and skip the group otherwise. Cases that build
 * a click wrapper cache it in the Composer's remembered slot.
 */
package app.completeprofile;

import adapters.ColorSampleComposables;

import app.account.ui.SettingsScreenKt;
import app.address.ui.AddressComposables;
import app.cart.ui.CartContent;
import app.checkout2.CheckoutScreensKt;
import app.color.option.FilterComposables;
import app.colordetail.ColorDetailsKt;
import app.quavetec.SwitchableRunnable;
import app.colorupdate.DebugScreenKt;
import app.commerce.util.AppHelpers;
import app.coroutines3.Composer;
import app.coroutines3.ComposerEmpty;
import app.coroutines3.ComposerKt;
import app.coroutines3.EmptyComposerKey;
import app.favorites.ui.DispatchedAction;
import app.favorites.ui.FavoritesScreenKt;
import app.search.ColorSearchScreenKt;
import app.support.CommonUtils;
import app.ui.action.BrowseSectionsKt;
import app.ui.lambda.IconKt;
import app.ui.lambda.IndicationFactory;
import app.ui.lambda.Indications;

import com.evdarex.diy.R;

import events.EventChannel;

import functions.Function0;

import graphics.ComposableState;

import input.keys.StringResources;

import interaction.InteractionSources;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import profile.EditProfileScreens;

import util.fold.Modifier;
import util.fold.ModifierCompanion;

public final class ScreenContentLambda2 implements Function2 {
    public final int caseIndex;
    public final Function0 content;

    /**
     * caseIndex comes from the second int; the first int is not used.
     */
    public ScreenContentLambda2(int i, int i2, Function0 function0) {
        this.caseIndex = i2;
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts obj to Composer and obj2 to Integer, so a null Integer throws when it
        // is unboxed.
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. For example, flags 2 give (0, false) and flags 3 give (1, true). When it
                // returns false, skipToGroupEnd runs instead of drawing.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Draws a StyledTextButton with the open_email_button_label text and the
                    // ic_email painter, with content as the click handler; 6 and 20 are passed as
                    // the trailing int arguments unchanged.
                    AppHelpers.StyledTextButton(androidx.compose.foundation.layout.a_2.l(ModifierCompanion.INSTANCE, 16), StringResources.stringResource(R.string.open_email_button_label, composer), false, CommonUtils.rememberVectorPainter(R.drawable.ic_email, composer, 0), null, this.content, composer, 6, 20);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases like this one do not consult shouldExecute. They only unbox the Integer
                // and hand the callee the flags produced by updateChangedFlags(1).
                ColorDetailsKt.deleteImageButton(this.content, composer2, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsScreenKt.SyncColorsCta(this.content, composer3, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int changedFlags4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute(changedFlags4 & 1, (changedFlags4 & 3) != 2)) {
                    // Case 3 checks shouldExecute itself and passes flags 0, while case 4 calls
                    // the same showFilterLabelAndInfo unconditionally with updateChangedFlags(1).
                    FilterComposables.showFilterLabelAndInfo(this.content, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilterComposables.showFilterLabelAndInfo(this.content, composer5, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike its neighbours, this banner gets updateChangedFlags(385) instead of 1.
                EditProfileScreens.ExternalLinkBanner(this.content, composer6, ComposerKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 6 to 8 are the three DebugScreenKt reset buttons, each given content as
                // its only Function0.
                DebugScreenKt.resetOnboardingButton(this.content, composer7, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                DebugScreenKt.resetReturningUsersButton(this.content, composer8, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                DebugScreenKt.resetUserTipsButton(this.content, composer9, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ColorSampleComposables.CloseButton(this.content, composer10, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                CartContent.CartContainer(this.content, composer11, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                CheckoutScreensKt.MaxOrdersSheet(this.content, composer12, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                ColorSearchScreenKt.SearchPrompt(this.content, composer13, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                AddressComposables.invalidAddressContent(this.content, composer14, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                AddressComposables.reformattedAddressContent(this.content, composer15, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int changedFlags16 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute(changedFlags16 & 1, (changedFlags16 & 3) != 2)) {
                    Function0 function0 = this.content;
                    // The SwitchableRunnable wrapping content is rebuilt only when content changed
                    // since the last composition or the slot is still ComposerEmpty. Otherwise the
                    // stored wrapper is reused, so the button receives the same object across
                    // recompositions.
                    boolean f = composer16.changed(function0);
                    Object K = composer16.rememberedValue();
                    if (f || K == ComposerEmpty.INSTANCE) {
                        K = new SwitchableRunnable(21, function0);
                        composer16.updateRememberedValue(K);
                    }
                    // Cases 15 and 16 differ in the label string and the SwitchableRunnable code
                    // (21 for exteriors, 22 for rooms). Case 17 uses code 26 and passes 0, 0, 1
                    // instead of a string resource.
                    BrowseSectionsKt.ViewAllCollectionsButton(R.string.view_all_exteriors_cta_label, 0, 0, composer16, (Function0) K);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int changedFlags17 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute(changedFlags17 & 1, (changedFlags17 & 3) != 2)) {
                    Function0 function02 = this.content;
                    boolean f2 = composer17.changed(function02);
                    Object K2 = composer17.rememberedValue();
                    if (f2 || K2 == ComposerEmpty.INSTANCE) {
                        K2 = new SwitchableRunnable(22, function02);
                        composer17.updateRememberedValue(K2);
                    }
                    BrowseSectionsKt.ViewAllCollectionsButton(R.string.view_all_rooms_cta_label, 0, 0, composer17, (Function0) K2);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int changedFlags18 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute(changedFlags18 & 1, (changedFlags18 & 3) != 2)) {
                    Function0 function03 = this.content;
                    boolean f3 = composer18.changed(function03);
                    Object K3 = composer18.rememberedValue();
                    if (f3 || K3 == ComposerEmpty.INSTANCE) {
                        K3 = new SwitchableRunnable(26, function03);
                        composer18.updateRememberedValue(K3);
                    }
                    BrowseSectionsKt.ViewAllCollectionsButton(0, 0, 1, composer18, (Function0) K3);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                FavoritesScreenKt.exteriorColorsInfo(this.content, composer19, ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any caseIndex above 18 lands here and draws the ic_close_dropcloth icon, described
            // by exit_sign_in_flow_description.
            default:
                Composer composer20 = (Composer) obj;
                int changedFlags20 = ((Integer) obj2).intValue();
                if (composer20.shouldExecute(changedFlags20 & 1, (changedFlags20 & 3) != 2)) {
                    ComposableState closeIcon = CommonUtils.rememberVectorPainter(R.drawable.ic_close_dropcloth, composer20, 0);
                    String description = StringResources.stringResource(R.string.exit_sign_in_flow_description, composer20);
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(ModifierCompanion.INSTANCE, 12);
                    Object rememberedSource = composer20.rememberedValue();
                    EmptyComposerKey empty = ComposerEmpty.INSTANCE;
                    // Uses the remembered value as the event channel when one exists; only when
                    // the slot is ComposerEmpty is a new one made with InteractionSources.create.
                    EventChannel eventChannel = (EventChannel) (rememberedSource == empty ? InteractionSources.create(composer20) : rememberedSource);
                    IndicationFactory indication = Indications.create();
                    Function0 function04 = this.content;
                    boolean f4 = composer20.changed(function04);
                    Object K4 = composer20.rememberedValue();
                    // The DispatchedAction (code 15) around content follows the same remember rule
                    // as cases 15 to 17. It is then passed to a_2.d together with the a_2.l
                    // modifier, the event channel and the indication.
                    if (f4 || K4 == empty) {
                        K4 = new DispatchedAction(15, function04);
                        composer20.updateRememberedValue(K4);
                    }
                    // The modifier returned by a_2.d becomes the Icon's modifier; 0L, 0 and 8 are
                    // passed unchanged.
                    IconKt.Icon(closeIcon, description, androidx.compose.foundation.a_2.d(paddedModifier, eventChannel, indication, false, null, (Function0) K4, 28), 0L, composer20, 0, 8);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * In this two-argument form, the int is the caseIndex directly.
     */
    public ScreenContentLambda2(int i, Function0 function0) {
        this.caseIndex = i;
        this.content = function0;
    }
}
