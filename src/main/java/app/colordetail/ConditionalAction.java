/*
 * Runs a zero-argument action whose behaviour depends on which constructor built it. The
 * boolean-first form runs one of two stored actions; the view-model form picks a screen state from
 * a boolean holder, the current image in uiState and the flag, then starts a CoroutineLambda
 * carrying that state through k50.c0.A.
 */
package app.colordetail;

import app.coroutines2.CoroutineLambda;

import app.image.UserImage;

import app.coroutines3.b1_2;

import j40.a0_2;

import n50.j1_2;

public final class ConditionalAction implements y40.a_2 {
    /**
     * Set only by the constructors: 1 means first and second are actions, 0 means a
     * ColorToolViewModel and a b1_2; invoke casts both fields by this value.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ConditionalAction(boolean bl, y40.a_2 function0, y40.a_2 function02) {
        this.mode = 1;
        this.flag = bl;
        this.first = function0;
        this.second = function02;
    }

    public ConditionalAction(ColorToolViewModel colorToolViewModel, b1_2 mutableState, boolean bl) {
        this.mode = 0;
        this.first = colorToolViewModel;
        this.second = mutableState;
        this.flag = bl;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ColorToolViewModel colorToolViewModel = (ColorToolViewModel) this.first;
                boolean bl = (Boolean) ((b1_2) this.second).getValue();
                j1_2 mutableStateFlow = colorToolViewModel.uiState;
                FullComposable state;
                // Example: holder true, image null and flag true gives Named; holder true, image
                // null, flag false gives Active; holder true with any image gives Active; holder
                // false gives Inactive whatever the image.
                if (!bl) {
                    state = Inactive.INSTANCE;
                } else if (((ScreenState) mutableStateFlow.getValue()).image == null && this.flag) {
                    state = Named.INSTANCE;
                } else {
                    UserImage image = ((ScreenState) mutableStateFlow.getValue()).image;
                    state = Active.INSTANCE;
                }
                k50.c0.A(androidx.lifecycle.i1_2.d(colorToolViewModel), null, null,
                        new CoroutineLambda(colorToolViewModel, state, null, 8), 3);
                return a0_2.a;
            }
            default: {
                y40.a_2 onTrue = (y40.a_2) this.first;
                y40.a_2 onFalse = (y40.a_2) this.second;
                if (this.flag) {
                    onTrue.invoke();
                } else {
                    onFalse.invoke();
                }
                return a0_2.a;
            }
        }
    }
}
