/*
 * Implements a two-argument Kotlin function whose behaviour is picked by dispatchCase. Cases 0 and
 * 1 read a SavedFavoritesModel and an ExperienceLevel from model and source. When enabled is
 * false, they call ColorComposables.showSavedColorAction with an ActionThunk and a TextSetter,
 * each obtained through the composer's K/h0 pair. The default case forwards every captured value
 * to SearchComposables.ErrorState. The String-taking constructor fixes dispatchCase at 2; the
 * other takes it from the caller.
 */
package app.colors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmLambda implements Function2 {
    public final int dispatchCase;
    public final boolean enabled;
    public final Function1 onChange;
    public final boolean animate;
    public final c2.b1_2 state;
    /**
     * model and source are typed Object because their content depends on the constructor: a String
     * and a c2.b1_2 for the default case, or a SavedFavoritesModel and an ExperienceLevel for
     * cases 0 and 1.
     */
    public final Object source;
    public final Object model;

    /**
     * Selects the default branch by fixing dispatchCase at 2; the trailing i is not stored.
     */
    public ConfirmLambda(boolean enabled, Function1 onChange, boolean animate, String model, c2.b1_2 state, c2.b1_2 source, int i) {
        this.dispatchCase = 2;
        this.enabled = enabled;
        this.onChange = onChange;
        this.animate = animate;
        this.model = model;
        this.state = state;
        this.source = source;
    }


    /**
     * For these argument types dispatchCase should be 0 or 1. Any other value reaches the default
     * branch, which casts model to String.
     */
    public ConfirmLambda(boolean enabled, app.scoring.SavedFavoritesModel model, boolean animate,
                         app.experience.ExperienceLevel source, Function1 onChange,
                         c2.b1_2 state, int dispatchCase) {
        this.dispatchCase = dispatchCase;
        this.enabled = enabled;
        this.model = model;
        this.animate = animate;
        this.source = source;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (dispatchCase) {
            case 0 -> {
                app.scoring.SavedFavoritesModel model1 = (app.scoring.SavedFavoritesModel) this.model;
                app.experience.ExperienceLevel model2 = (app.experience.ExperienceLevel) this.source;

                c2.q_2 composer = (c2.q_2) obj1;
                int intFlag = (Integer)obj2;
                // composer.N receives the low bit of intFlag and whether its two low bits differ
                // from 2. For example, intFlag 2 gives N(0, false) and intFlag 3 gives N(1, true).
                // When N returns false, the body is skipped and composer.Q runs instead.
                if (composer.N(intFlag & 1, (intFlag & 3) != 2) ) {
                    if (!enabled) {
                        composer.W(-1288131855);
                        // The non-short-circuit | makes both composer.f and composer.h run on
                        // every pass, even when the first already returns true.
                        boolean dirty1 = composer.f(onChange) | composer.h(model1);
                        Object value1 = composer.K();
                        c2.w0_2 targetKey = c2.k_2.a;
                        // A new ActionThunk is built and handed to composer.h0 only when a check
                        // returned true or K returned the c2.k_2.a object. Otherwise the object
                        // that K returned is reused.
                        if (dirty1 || value1 == targetKey) {
                            value1 = new ActionThunk(onChange, model1,1);
                            composer.h0(value1);
                        }
                        y40.a_2 value2 = (y40.a_2) value1;
                        dirty1 = composer.f(state) | composer.h(model1);
                        value1 = composer.K();
                        if (dirty1 || value1 == targetKey) {
                            value1 = new TextSetter(state, model1,1);
                            composer.h0(value1);
                        }
                        y40.a_2 value3 = (y40.a_2) value1;
                        ColorComposables.showSavedColorAction(model1, animate, model2, value2, value3, composer, 0);
                    } else {
                        // With enabled true, only this W call and the closing composer.p(false)
                        // run, so showSavedColorAction is not called.
                        composer.W(-1290511322);
                    }
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return j40.a0_2.a;
            }
            // Identical to case 0 except for the keys given to composer.W and the trailing 0,
            // instead of 1, passed to ActionThunk and TextSetter.
            case 1-> {
                app.scoring.SavedFavoritesModel model1 = (app.scoring.SavedFavoritesModel) this.model;
                app.experience.ExperienceLevel model2 = (app.experience.ExperienceLevel) this.source;

                c2.q_2 composer = (c2.q_2) obj1;
                int intFlag = (Integer)obj2;
                if (composer.N(intFlag & 1, (intFlag & 3) != 2) ) {
                    if (!enabled) {
                        composer.W(1907342059);
                        boolean dirty1 = composer.f(onChange) | composer.h(model1);
                        Object value1 = composer.K();
                        c2.w0_2 targetKey = c2.k_2.a;
                        if (dirty1 || value1 == targetKey) {
                            value1 = new ActionThunk(onChange, model1,0);
                            composer.h0(value1);
                        }
                        y40.a_2 value2 = (y40.a_2) value1;

                        dirty1 = composer.f(state) | composer.h(model1);
                        value1 = composer.K();
                        if (dirty1 || value1 == targetKey) {
                            value1 = new TextSetter(state, model1,0);
                            composer.h0(value1);
                        }
                        y40.a_2 value3 = (y40.a_2) value1;
                        ColorComposables.showSavedColorAction(model1, animate, model2, value2, value3, composer, 0);
                    } else {
                        composer.W(1903999515);
                    }
                    composer.p(false);
                } else {
                    composer.Q();
                }
                return j40.a0_2.a;
            }
            default -> {
                String color = (String) this.model;
                c2.b1_2 token = (c2.b1_2) this.source;

                c2.q_2 composer = (c2.q_2)obj1;
                int flag = (Integer)obj2;
                // Passes the six captured values unchanged, with the fixed c2.x_2.E(221185) as the
                // last argument.
                app.forms.SearchComposables.ErrorState(enabled, onChange, animate, color, state, token, composer, c2.x_2.E(221185));
            }
        }

        return j40.a0_2.a;
    }

}
