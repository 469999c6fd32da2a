/*
 * Replays one of three composables from captured arguments, with the constructor used deciding the
 * branch. Branch 0 calls the fragment's screenContent, branch 1 calls showSocialLoginContent, and
 * branch 2 calls checkoutContactForm. The seven fields are untyped and hold different types per
 * branch, so each case casts them back to what its constructor stored. Each constructor's trailing
 * int is dropped, and each case passes its own fixed constant to updateChangedFlags instead of
 * stored flags.
 */
package app.colordetail;

import com.evdarex.diy.feature.colorDetail.presentation.ColorDetailFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.lambda.ModalSheetState;

public final class ScreenContentRecomposer implements Function2 {

    /**
     * Field meanings shift by branch. For example, fragment holds the ColorDetailFragment in
     * branch 0, the LoginState in branch 1 and the CheckoutStep in branch 2.
     */
    public final Object theme;
    public final Object viewModel;
    public final Object fragment;
    public final functions.Function0 onDone;
    public final Object navigator;
    public final Object stateHolder;
    public final Object scope;
    /**
     * Set only by the constructors, to 0, 1 or 2. Any value other than 0 and 1 runs the checkout
     * case.
     */
    public final int branch;

    /**
     * The trailing n is not stored; the composable is replayed with the fixed value 49 instead.
     */
    public ScreenContentRecomposer(ColorDetailFragment colorDetailFragment, overscroll.ScrollStateHolder scrollStateHolder, app.coroutines3.IntState intState, ScopedEvent scopedEvent, coroutines.CoroutineScopeHolder coroutineScopeHolder, ModalSheetState slotCallback, functions.Function0 function02, int n) {
        this.branch = 0;
        this.fragment = colorDetailFragment;
        this.viewModel = scrollStateHolder;
        this.stateHolder = intState;
        this.navigator = scopedEvent;
        this.scope = coroutineScopeHolder;
        this.theme = slotCallback;
        this.onDone = function02;
    }

    /**
     * Branch 1 stores the two login callbacks in scope and theme, and the social login state in
     * navigator.
     */
    public ScreenContentRecomposer(overscroll.ScrollStateHolder scrollStateHolder, app.coroutines3.IntState intState, login.LoginState loginState, login.SocialLoginState socialLoginState, Function1 slotCallbackRef, Function1 slotCallbackRef2, functions.Function0 function0, int n) {
        this.branch = 1;
        this.viewModel = scrollStateHolder;
        this.stateHolder = intState;
        this.fragment = loginState;
        this.navigator = socialLoginState;
        this.scope = slotCallbackRef;
        this.theme = slotCallbackRef2;
        this.onDone = function0;
    }

    /**
     * Branch 2 stores the second and third Function0 in navigator and scope, and the Function1 in
     * theme. The parameter named intState carries the contact input data.
     */
    public ScreenContentRecomposer(app.checkout2.CheckoutStep checkoutStep, checkout.contact.LoadState loadState, checkout.contact.CheckoutContactInputData intState, functions.Function0 function0, functions.Function0 function02, functions.Function0 function03, Function1 functionReference, int n) {
        this.branch = 2;
        this.fragment = checkoutStep;
        this.viewModel = loadState;
        this.stateHolder = intState;
        this.onDone = function0;
        this.navigator = function02;
        this.scope = function03;
        this.theme = functionReference;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.branch) {
            case 0: {
                ColorDetailFragment colorDetailFragment = (ColorDetailFragment)this.fragment;
                overscroll.ScrollStateHolder scrollStateHolder = (overscroll.ScrollStateHolder)this.viewModel;
                app.coroutines3.IntState intState = (app.coroutines3.IntState)this.stateHolder;
                ScopedEvent scopedEvent = (ScopedEvent)this.navigator;
                coroutines.CoroutineScopeHolder coroutineScopeHolder = (coroutines.CoroutineScopeHolder)this.scope;
                ModalSheetState slotCallback = (ModalSheetState)this.theme;
                app.coroutines3.Composer composer = (app.coroutines3.Composer)object;
                ((Integer)object2).getClass();
                // onDone is the one typed field and needs no cast; it is passed as the last
                // callback in all three cases.
                colorDetailFragment.screenContent(scrollStateHolder, intState, scopedEvent, coroutineScopeHolder, slotCallback, this.onDone, composer, app.coroutines3.ComposerKt.updateChangedFlags(49));
                break;
            }
            case 1: {
                overscroll.ScrollStateHolder scrollStateHolder = (overscroll.ScrollStateHolder)this.viewModel;
                app.coroutines3.IntState intState = (app.coroutines3.IntState)this.stateHolder;
                login.LoginState loginState = (login.LoginState)this.fragment;
                login.SocialLoginState socialLoginState = (login.SocialLoginState)this.navigator;
                Function1 slotCallbackRef2 = (Function1)this.scope;
                Function1 slotCallbackRef3 = (Function1)this.theme;
                app.coroutines3.Composer composer = (app.coroutines3.Composer)object;
                ((Integer)object2).getClass();
                // The login callbacks are read back from scope and theme in the same order the
                // constructor stored them.
                login.LoginScreens.showSocialLoginContent(scrollStateHolder, intState, loginState, socialLoginState, slotCallbackRef2, slotCallbackRef3, this.onDone, composer, app.coroutines3.ComposerKt.updateChangedFlags(561));
                break;
            }
            default: {
                Object object3 = this.fragment;
                Object object4 = this.viewModel;
                checkout.contact.CheckoutContactInputData checkoutContactInputData = (checkout.contact.CheckoutContactInputData)this.stateHolder;
                Object object5 = this.navigator;
                Object object6 = this.scope;
                Object object7 = this.theme;
                app.coroutines3.Composer composer = (app.coroutines3.Composer)object;
                ((Integer)object2).getClass();
                // The casts are made at the call, so a mismatch shows up as ClassCastException
                // only when this branch runs.
                animation.Animator2.checkoutContactForm((app.checkout2.CheckoutStep)object3, (checkout.contact.LoadState)object4, checkoutContactInputData, this.onDone, (functions.Function0)object5, (functions.Function0)object6, (Function1)object7, composer, app.coroutines3.ComposerKt.updateChangedFlags(1));
            }
        }
        return core.Unit.INSTANCE;
    }
}
