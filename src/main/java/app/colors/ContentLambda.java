/*
 * Runs one of two composable bodies, chosen by kind, which each constructor fixes at 0 or 1. Kind
 * 0 lays out a column with an instruction text, a divider, a take-photo option, an optional
 * permission dialog and a choose-from-gallery option, and wires the option actions to objects read
 * back from composer slots. Kind 1 hands the scope's b value to the painter, then calls the
 * content lambda with an r8.r_2 built from scope, request, alignment and content scale. The five
 * Object fields hold different types per kind and are cast back in each branch.
 */
package app.colors;

import android.content.Context;

import app.completeprofile.StateCallbackAction;

import app.theme.AppColors;
import app.theme.AppTypography;

import app.colordetail.CallbackAction;
import app.colordetail.StateAction;

import app.coroutines3.u2_2;

import com.evdarex.diy.R;

import app.color2.DialogModel;
import app.color2.Dialogs;

import state.DialogPresets;

import app.ui.lambda.k6_2;
import app.ui.lambda.n3_2;

/**
 * Composable content lambda; kind 0 draws the photo bottom sheet, kind 1 draws an image inside
 * constraints.
 */
public final class ContentLambda implements y40.d_2 {
    /**
     * Only the two constructors set kind, to 0 and 1. Any value other than 0 runs the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object second;

    /**
     * In kind 0, first is read back as the Boolean that decides whether the permission dialog
     * shows, and second is handed to the take-photo StateAction.
     */
    public ContentLambda(c2.b1_2 first, Context third, y40.a_2 fourth, y40.a_2 fifth, c2.b1_2 second) {
        kind = 0;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
    }

    @Override
    public final Object a(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    u2_2 permissionDialogVisible = (c2.b1_2) this.first;
                    Context context = (Context) this.third;
                    y40.a_2 onPermissionDialogDismiss = (y40.a_2) this.fourth;
                    y40.a_2 onChooseFromGallery = (y40.a_2) this.fifth;
                    c2.b1_2 takePhotoState = (c2.b1_2) second;
                    c2.q_2 composer = (c2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Uses the same change-mask test as CardContentLambda: with changed = 16 the
                    // second argument is false, and with 0 it is true.
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        o2.o_2 modifier = o2.o_2.b;
                        o2.r_2 columnModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.c(modifier,
                                1.0F), 0.0F, 0.0F, 0.0F, 48, 7);
                        j1.x_2 measurePolicy = j1.v_2.a(j1.i_2.c, o2.c_2.G0, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        c2.p1_2 localMap = composer.l();
                        o2.r_2 materializedModifier = o2.a_2.c(composer, columnModifier);
                        m3.k_2.G2.getClass();
                        m3.i_2 nodeFactory = m3.j_2.b;
                        // The column's setup steps (node, measure policy, local map, composite
                        // key, modifier) all run before any child is emitted. Everything up to
                        // composer.p(true) at the end of the branch belongs to this column.
                        composer.a0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.k0();
                        }
                        c2.x_2.B(composer, measurePolicy, m3.j_2.f);
                        c2.x_2.B(composer, localMap, m3.j_2.e);
                        m3.h_2 setCompositeKey = m3.j_2.g;
                        // The composite key is written only when composer.S is true or the stored
                        // slot value differs from compositeKey, so a matching key is not written
                        // again.
                        if (composer.S || !kotlin.jvm.internal.l_2.b(composer.K(), compositeKey)) {
                            unnamed.j_2.z(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        c2.x_2.B(composer, materializedModifier, m3.j_2.d);
                        String instruction = e3.c_2.A(R.string.photo_bottom_sheet_landscape_instruction, composer);
                        // The same 24 goes to both padding calls on the text modifier.
                        float padding = 24;
                        o2.r_2 textModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.n(modifier,
                                padding, 0.0F, 2), 0.0F, padding, 0.0F, 0.0F, 13);
                        x3.q0_2 baseStyle = AppTypography.DEFAULT.headline;
                        b4.t_2 fontWeight = b4.t_2.z0;
                        // The headline style is copied with the titleText color, weight z0 and a
                        // size built from 20; its other values come from the headline.
                        long fontSize = a50.a_2.m(20);
                        k6_2.b(instruction, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                x3.q0_2.a(baseStyle, AppColors.titleText, 0L, fontWeight, null, null, 0L, 0, fontSize, null, 0, 16646138), composer, 48, 0,
                                65532);
                        long dividerColor = AppColors.divider;
                        n3_2.f(androidx.compose.foundation.layout.a_2.n(modifier, 0.0F, 12, 1), 1, dividerColor, composer, 54, 0);
                        // A new action is built only when the slot holds the c2.k_2.a sentinel. No
                        // input is checked, so the first StateAction(takePhotoState, 3) is reused
                        // on every later pass.
                        Object takePhotoAction = composer.K();
                        c2.w0_2 empty = c2.k_2.a;
                        if (takePhotoAction == empty) {
                            takePhotoAction = new StateAction(takePhotoState, 3);
                            composer.h0(takePhotoAction);
                        }
                        ScreenComponents.SheetOption(R.string.sheet_take_a_photo, R.drawable.ic_camera_outlined, 384, composer, (y40.a_2) takePhotoAction);
                        // Read on each pass. When it is true, the permission dialog is shown with
                        // an open-settings action; ContextAction kind 0 opens this app's page in
                        // system settings.
                        if ((Boolean) permissionDialogVisible.getValue()) {
                            // Both branches call W with different keys before the shared
                            // composer.p(false), so that call is paired whichever branch runs.
                            composer.W(1142396712);
                            DialogModel permissionModel = DialogPresets.permissionRequired;
                            boolean contextChanged = composer.h(context);
                            Object openSettings = composer.K();
                            // Rebuilt when composer.h(context) is true or the slot is empty, so a
                            // different context gets a new ContextAction.
                            if (contextChanged || openSettings == empty) {
                                openSettings = new ContextAction(context, 0);
                                composer.h0(openSettings);
                            }
                            DialogModel dialog = DialogModel.copyWith(permissionModel, null, (y40.a_2) openSettings, null, 111);
                            boolean dismissChanged = composer.f(onPermissionDialogDismiss);
                            Object dismiss = composer.K();
                            if (dismissChanged || dismiss == empty) {
                                // The dismiss action receives both the visibility state and the
                                // caller's dismiss callback. It is rebuilt when composer.f flags
                                // that callback.
                                dismiss = new StateCallbackAction(6, permissionDialogVisible, onPermissionDialogDismiss);
                                composer.h0(dismiss);
                            }
                            Dialogs.ModelDialog(dialog, (y40.a_2) dismiss, composer, 0);
                        } else {
                            composer.W(1138505747);
                        }
                        composer.p(false);
                        boolean galleryChanged = composer.f(onChooseFromGallery);
                        Object chooseFromGallery = composer.K();
                        if (galleryChanged || chooseFromGallery == empty) {
                            chooseFromGallery = new CallbackAction(9, onChooseFromGallery);
                            composer.h0(chooseFromGallery);
                        }
                        ScreenComponents.SheetOption(R.string.sheet_choose_from_gallery, R.drawable.ic_photo_24, 0, composer, (y40.a_2) chooseFromGallery);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return j40.a0_2.a;
                }
            default:
                {
                    f9.i_2 painter = (f9.i_2) this.first;
                    k2.c_2 content = (k2.c_2) second;
                    r8.h_2 request = (r8.h_2) this.third;
                    o2.e_2 alignment = (o2.e_2) this.fourth;
                    k3.j_2 contentScale = (k3.j_2) this.fifth;
                    j1.u_2 scope = (j1.u_2) scopeArg;
                    c2.q_2 composer = (c2.q_2) composerArg;
                    int changed = (Integer) changedArg;
                    // When both bits in 6 are clear, bit 4 is added if composer.f(scope) is true
                    // and bit 2 if it is false. For example, changed 0 becomes 4 or 2, while 18
                    // already has bit 2 set and is left unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(scope) ? 4 : 2;
                    }
                    // (changed & 0x13) != 18 is false for changed 18, which leads to Q. It is true
                    // for 4 or 2.
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        ((r8.n_2) painter).i(scope.b);
                        // first must be an r8.n_2 at run time, or the cast on the line before
                        // throws ClassCastException. Content runs only after the painter has
                        // received scope.b.
                        content.a(new r8.r_2(scope, request, alignment, contentScale), composer, 0);
                    } else {
                        composer.Q();
                    }
                    return j40.a0_2.a;
                }
        }
    }

    /**
     * In kind 1, first is the painter, second the content lambda, third the request, fourth the
     * alignment and fifth the content scale.
     */
    public ContentLambda(f9.i_2 first, k2.c_2 second, r8.h_2 third, o2.e_2 fourth, k3.j_2 fifth) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
