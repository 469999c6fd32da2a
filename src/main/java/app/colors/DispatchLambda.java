/*
 * Bundles one receiver, one argument and a changedFlags int. On invoke it casts the first
 * invocation argument to c2.q_2 and routes by dispatchCase to one of 24 branches, each calling a
 * single method with the cast receiver and argument. Most branches pass c2.x_2.E(changedFlags | 1)
 * last. Cases 13 and 16 instead hand changedFlags over as an ordinary parameter and pass fixed E
 * values, and case 14 calls d on its k2.c_2. Three constructors fix dispatchCase at 13, 16 or 14;
 * the general one takes it from the caller.
 */
package app.colors;

import android.graphics.Bitmap;

import com.evdarex.diy.account.manager.presentation.manage.ChangeEmailFragment;
import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment;
import com.evdarex.diy.feature.recommendations.presentation.recommendations.photo.PhotoConfirmFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.lambda.ModalSheetState;

// Two-argument composable lambda that forwards to the composable selected by dispatchCase,
// passing along the updated changed flags.
public final class DispatchLambda implements Function2 {
    /**
     * Values 0 to 22 each have their own case; every other value, negative ones included, falls to
     * the PhotoConfirmFragment branch.
     */
    public final int dispatchCase;
    /**
     * In most branches this is ORed with 1 before c2.x_2.E, so 6 becomes E(7) while 7 stays E(7).
     * Cases 13 and 16 pass it unchanged as a regular parameter.
     */
    public final int changedFlags;

    /**
     * receiver and argument are typed Object so one class can serve every branch. Each case casts
     * them to its own types, so a non-null value of the wrong type throws ClassCastException when
     * invoke runs, not at construction.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * Fixes dispatchCase at 13 for a title and content pair; the trailing i is not stored.
     */
    public DispatchLambda(int changedFlags, String title, k2.c_2 content, int i) {
        dispatchCase = 13;
        this.changedFlags = changedFlags;
        this.receiver = title;
        this.argument = content;
    }

    /**
     * The caller must pair dispatchCase with a receiver and argument of the types that case casts
     * to.
     */
    public DispatchLambda(Object receiver, int changedFlags, int dispatchCase, Object argument) {
        this.dispatchCase = dispatchCase;
        this.receiver = receiver;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (dispatchCase) {
            case 0: {
                NamedItem colors = (NamedItem) receiver;
                k2.c_2 callback = (k2.c_2) argument;

                // Every branch casts arg0 to c2.q_2 and arg1 to Integer before its call, so a
                // non-Integer second argument throws ClassCastException.
                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                SignInComposables.savedColorSection(colors, callback, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 1: {
                androidx.appcompat.widget.t_2 color = (androidx.appcompat.widget.t_2) receiver;
                Function2 content = (Function2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                c2.x_2.a(color, content, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            // Mirrors case 1 but takes an array of androidx.appcompat.widget.t_2 and calls
            // c2.x_2.b instead of c2.x_2.a.
            case 2: {
                androidx.appcompat.widget.t_2[] colors = (androidx.appcompat.widget.t_2[]) receiver;
                Function2 content = (Function2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                c2.x_2.b(colors, content, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            // Cases 3, 4 and the default call an instance method on a fragment held in receiver,
            // so this object keeps that fragment referenced for as long as it lives.
            case 3: {
                ChangeEmailFragment fragment = (ChangeEmailFragment) receiver;
                String value = (String) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                fragment.showCurrentEmail(value, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 4: {
                DeleteAccountFragment fragment = (DeleteAccountFragment) receiver;
                x3.q0_2 style = (x3.q0_2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                fragment.addPrivacyPolicy(style, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 5: {
                c2.g1_2 state = (c2.g1_2) receiver;
                Function2 content = (Function2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.ui.components.Widgets.showRevealContent(state, content, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            // Cases 6 through 8 all call top-level functions in SettingsScreenKt and differ only
            // in the receiver and argument types they cast to.
            case 6: {
                List actions = (List) receiver;
                Function1 handler = (Function1) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.account.ui.SettingsScreenKt.SavedColorsList(actions, handler, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 7: {
                y40.a_2 state = (y40.a_2) receiver;
                Function1 modifier = (Function1) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.account.ui.SettingsScreenKt.LogoutSection(state, modifier, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 8: {
                ModalSheetState modalSheetState = (ModalSheetState) receiver;
                y40.a_2 source = (y40.a_2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.account.ui.SettingsScreenKt.DismissableModalSheet(modalSheetState, source, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 9: {
                app.account.RegisterState viewModel = (app.account.RegisterState) receiver;
                y40.a_2 state = (y40.a_2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.account.RegisterScreenKt.continueButton(viewModel, state, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            // Case 9 passes a RegisterState and a y40.a_2 to RegisterScreenKt.continueButton;
            // cases 10 and 11 call into the adapters package with a Function1 argument.
            case 10: {
                adapters.SampleOrderState orderState = (adapters.SampleOrderState) receiver;
                Function1 item = (Function1) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                adapters.ColorSampleComposables.SelectedSampleCard(orderState, item, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 11: {
                cart.SampleModel state = (cart.SampleModel) receiver;
                Function1 preference = (Function1) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                adapters.ColorSwatchComposables.SwatchOption(state, preference, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 12: {
                String style = (String) receiver;
                String key = (String) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.cart.ui.CartContentKt.SubtitleText(style, key, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 13: {
                String title = (String) receiver;
                k2.c_2 content = (k2.c_2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                // Here changedFlags is the first parameter of SectionHeader, and the last argument
                // is the fixed c2.x_2.E(385) rather than a value derived from changedFlags.
                app.cart.ui.CartContentKt.SectionHeader(changedFlags, title, content, composer, c2.x_2.E(385));
                break;
            }
            case 14: {
                k2.c_2 item = (k2.c_2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                // Unlike the other branches, E is applied to changedFlags first and 1 is ORed into
                // its result. receiver is passed uncast as the last argument.
                item.d(c2.x_2.E(changedFlags) | 1, composer, receiver);
                break;
            }
            case 15: {
                y40.a_2 focusTarget = (y40.a_2) receiver;
                y40.a_2 shakeTrigger = (y40.a_2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                com.bumptech.glide.c_2.e(focusTarget, shakeTrigger, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 16: {
                app.animation2.PopupState state = (app.animation2.PopupState) receiver;
                k2.c_2 content = (k2.c_2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                // As in case 13, changedFlags is an ordinary parameter, here the second, and the
                // last argument is the fixed c2.x_2.E(433).
                app.color2.ComponentsKt.animatedPopup(state, changedFlags, content, composer, c2.x_2.E(433));
                break;
            }
            case 17: {
                o2.r_2 modifier = (o2.r_2) receiver;
                String value = (String) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.parcel.util.ModifierCompat.showLabel(modifier, value, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 18: {
                app.checkout2.CartSummaryState palette = (app.checkout2.CartSummaryState) receiver;
                app.ui.util3.CurrencyFormatter size = (app.ui.util3.CurrencyFormatter) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.cart.ui2.CartComposablesKt.orderSummary(palette, size, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            // Cases 19 and 20 both call into ColorVisualizerScreensKt: one with a String receiver
            // and a BridgeColor, the other with a camera Session and a Function1.
            case 19: {
                String url = (String) receiver;
                app.dalroren.BridgeColor colorFormat = (app.dalroren.BridgeColor) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.norvatra.ColorVisualizerScreensKt.VisualizerHost(url, colorFormat, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 20: {
                app.camera.state.Session session = (app.camera.state.Session) receiver;
                Function1 event = (Function1) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                app.norvatra.ColorVisualizerScreensKt.ColorPagerIndicator(session, event, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            // Cases 21 and 22 both call members of com.facebook.imagepipeline.nativecode.b with a
            // c2.b1_2 receiver; the argument is a String in one and a y40.a_2 in the other.
            case 21: {
                c2.b1_2 theme = (c2.b1_2) receiver;
                String item = (String) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                com.facebook.imagepipeline.nativecode.b.a(theme, item, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            case 22: {
                c2.b1_2 text = (c2.b1_2) receiver;
                y40.a_2 currentStep = (y40.a_2) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;

                com.facebook.imagepipeline.nativecode.b.b(text, currentStep, composer, c2.x_2.E(changedFlags | 1));
                break;
            }
            // Reached for any dispatchCase outside 0 to 22.
            default: {
                PhotoConfirmFragment f = (PhotoConfirmFragment) receiver;
                Bitmap b = (Bitmap) argument;

                c2.q_2 composer = (c2.q_2) arg0;
                int flag = (Integer) arg1;
                f.showPhoto(b, composer, c2.x_2.E(changedFlags | 1));
            }
        }

        return j40.a0_2.a;
    }

    /**
     * Fixes dispatchCase at 16; the trailing i is not stored.
     */
    public DispatchLambda(app.animation2.PopupState state, int changedFlags, k2.c_2 content, int i) {
        dispatchCase = 16;
        this.receiver = state;
        this.changedFlags = changedFlags;
        this.argument = content;
    }

    /**
     * Fixes dispatchCase at 14. The content comes first here, unlike the general constructor's
     * receiver-first order.
     */
    public DispatchLambda(k2.c_2 content, Object receiver, int changedFlags) {
        dispatchCase = 14;
        this.argument = content;
        this.receiver = receiver;
        this.changedFlags = changedFlags;
    }
}
