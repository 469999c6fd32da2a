/*
 * Serves as a two-argument composable callable with two unrelated bodies chosen by the constructor
 * used. The SavedColorsViewModel constructor sets mode 1, and invoke forwards every stored value
 * to FavoritesScreenKt.favoritesScreen. The other constructor sets mode 0, which shows the
 * upload-photo image from the current ScreenState and then hands a new PhotoSheetState, built from
 * stored values and two actions obtained through the composer, to the y40.d_2 sink. Fields are
 * typed Object so both forms can share them, and invoke casts them back by mode.
 */
package app.colordetail;

import app.completeprofile.BranchedLambda;

import app.experience.ExperienceResolver;

import app.favorites.ui.FavoritesScreenKt;
import app.favorites.ui.SavedColorsViewModel;

import app.imaging.ImageUtils;

import app.coroutines3.q_2;
import app.coroutines3.u2_2;
import app.coroutines3.x_2;

import com.evdarex.diy.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.lambda.x3_2;

public final class PhotoUploadLambda implements Function2 {
    /**
     * Fixed by the constructor: 0 for the sink form, 1 for the favourites form; any non-zero value
     * would take the favourites path.
     */
    public final int mode;
    public final Object scope;
    public final Object state;
    public final boolean enabled;
    public final int limit;
    public final Object source;
    public final y40.a_2 onDone;
    public final Object model;
    public final Object label;
    public final Object pickerState;

    /**
     * Maps its arguments onto the shared fields: the sink into scope, the sheet state into source,
     * the view model into model, the string into label and the last holder into pickerState, which
     * invoke reads as the u2_2 holding ScreenState.
     */
    public PhotoUploadLambda(y40.d_2 actionSink, c2.b1_2 mutableState, x3_2 sheetState, ColorToolViewModel colorToolViewModel, y40.a_2 function0, boolean bl, String string, int n, c2.b1_2 mutableState2) {
        this.mode = 0;
        this.scope = actionSink;
        this.state = mutableState;
        this.source = sheetState;
        this.model = colorToolViewModel;
        this.onDone = function0;
        this.enabled = bl;
        this.label = string;
        this.limit = n;
        this.pickerState = mutableState2;
    }

    public PhotoUploadLambda(SavedColorsViewModel savedColorsViewModel, l1.a0_2 listState, boolean bl, int n, ExperienceResolver experienceResolver, y40.a_2 function0, y40.a_2 function02, Function1 function1, Function1 function12, int n2) {
        this.mode = 1;
        this.scope = savedColorsViewModel;
        this.state = listState;
        this.enabled = bl;
        this.limit = n;
        this.source = experienceResolver;
        this.onDone = function0;
        this.model = function02;
        this.label = function1;
        this.pickerState = function12;
    }

    private Object invoke(q_2 composer, int n) {
        if (this.mode != 0) {
            FavoritesScreenKt.favoritesScreen((SavedColorsViewModel) this.scope, (l1.a0_2) this.state, this.enabled, this.limit, (ExperienceResolver) this.source, this.onDone, (y40.a_2) this.model, (Function1) this.label, (Function1) this.pickerState, composer, x_2.E(1));
            return j40.a0_2.a;
        }
        y40.d_2 actionSink = (y40.d_2) this.scope;
        c2.b1_2 mutableState = (c2.b1_2) this.state;
        x3_2 sheetState = (x3_2) this.source;
        ColorToolViewModel colorToolViewModel = (ColorToolViewModel) this.model;
        String string = (String) this.label;
        u2_2 screenState = (u2_2) this.pickerState;
        // Skips all drawing and calls composer.Q when composer.N returns false for the low bits of
        // n.
        if (!composer.N(n & 1, (n & 3) != 2)) {
            composer.Q();
            return j40.a0_2.a;
        }
        ImageUtils.LabeledImage(e0.c_2.z(((ScreenState) screenState.getValue()).iconRes, composer, 0), e3.c_2.A(R.string.cd_upload_photo, composer), null, null, null, 0.0F, null, composer, 0, 124);
        // Both flags are true only when the current ScreenState holds an image; they fill two
        // separate PhotoSheetState parameters.
        boolean bl = ((ScreenState) screenState.getValue()).image != null;
        boolean bl2 = ((ScreenState) screenState.getValue()).image != null;
        boolean viewModelChanged = composer.h(colorToolViewModel);
        y40.a_2 onDone = this.onDone;
        boolean changed = viewModelChanged | composer.f(onDone);
        Object object2 = composer.K();
        c2.w0_2 empty = c2.k_2.a;
        // The BranchedLambda from composer.K is reused unless composer.h or composer.f reported a
        // change for the view model or onDone, or the slot held c2.k_2.a; in those cases a new one
        // is built and handed to composer.h0.
        if (changed || object2 == empty) {
            object2 = new BranchedLambda(4, colorToolViewModel, onDone);
            composer.h0(object2);
        }
        y40.a_2 uploadAction = (y40.a_2) object2;
        boolean labelChanged = composer.h(colorToolViewModel) | composer.f(string);
        int limit = this.limit;
        boolean limitChanged = labelChanged | composer.d(limit);
        Object object3 = composer.K();
        // Same pattern for StateOrEventAction, keyed on the view model, the label string and limit
        // through composer.d; a change to limit alone, such as 3 to 4, rebuilds it.
        if (limitChanged || object3 == empty) {
            object3 = new StateOrEventAction(colorToolViewModel, string, limit, 1);
            composer.h0(object3);
        }
        y40.a_2 fullComposable = (y40.a_2) object3;
        // The sink receives the sheet holders, both actions, the enabled flag and the two image
        // flags in one PhotoSheetState.
        actionSink.a(new PhotoSheetState(mutableState, sheetState, uploadAction, this.enabled, bl, fullComposable, bl2), composer, 0);
        return j40.a0_2.a;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return this.invoke((q_2) object, ((Integer) object2).intValue());
    }
}
