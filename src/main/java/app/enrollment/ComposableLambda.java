/*
 * One Function2 serves four composable calls, chosen by type: 0 calls PerksEnrollmentScreen, and
 * 1, 2 and any other value call d_2.h, d_2.d and d_2.b. Each call casts the first argument to the
 * composer q_2 and requires the second to be an Integer. It passes the stored changed mask, with
 * bit 0 set, through x_2.E. The generic Object fields hold different runtime types in each branch,
 * so the names of the fields do not describe what they carry.
 */
package app.enrollment;

import app.util7.SharedHelpersKt;

import app.coroutines3.b1_2;
import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.a0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.camera.state.e0_2;

public final class ComposableLambda implements Function2 {
    /**
     * Bitmask captured at construction. Every branch ORs in 1 before handing it on, rather than
     * using the invoke argument.
     */
    final int changed;
    final boolean isEditMode;
    final Object state;
    final Object titleContentDescription;
    final Object topBarContentDescription;
    /**
     * Picks the branch in invoke. 0, 1 and 2 have their own cases, and every other value falls
     * through to the d_2.b call.
     */
    final int type;

    /**
     * The argument types of this typed constructor match the casts that case 2 and the default
     * branch apply to state and titleContentDescription.
     */
    public ComposableLambda(b1_2 state, boolean isEditMode, e0_2 titleContentDescription, j40.e_2 topBarContentDescription, int changed, int type) {
        this.type = type;
        this.state = state;
        this.isEditMode = isEditMode;
        this.titleContentDescription = titleContentDescription;
        this.topBarContentDescription = topBarContentDescription;
        this.changed = changed;
    }

    /**
     * Generic constructor. The caller must pass objects whose runtime types match the casts of the
     * branch that type selects, or invoke throws ClassCastException.
     */
    public ComposableLambda(Object state, Object titleContentDescription, boolean isEditMode, Object topBarContentDescription, int changed, int type) {
        this.type = type;
        this.state = state;
        this.titleContentDescription = titleContentDescription;
        this.isEditMode = isEditMode;
        this.topBarContentDescription = topBarContentDescription;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.type) {
            case 0: {
                q_2 composer = (q_2)composerArg;
                ((Integer)changedArg).intValue();
                // Example: a changed value of 4 becomes 5 before x_2.E, and 5 stays 5.
                int changedFlags = x_2.E(this.changed | 1);
                // Arguments are recovered from the generic fields as EnrollmentState, String, the
                // edit flag and a y40.a_2 callback.
                SharedHelpersKt.PerksEnrollmentScreen(((EnrollmentState)this.state), ((String)this.titleContentDescription), this.isEditMode, ((y40.a_2)this.topBarContentDescription), composer, changedFlags);
                return a0_2.a;
            }
            case 1: {
                q_2 composer = (q_2)composerArg;
                ((Integer)changedArg).intValue();
                int changedFlags = x_2.E(this.changed | 1);
                com.bumptech.glide.d_2.h(((e0_2)this.state), ((Function1)this.titleContentDescription), this.isEditMode, ((b1_2)this.topBarContentDescription), composer, changedFlags);
                return a0_2.a;
            }
            case 2: {
                q_2 composer = (q_2)composerArg;
                ((Integer)changedArg).intValue();
                int changedFlags = x_2.E(this.changed | 1);
                com.bumptech.glide.d_2.d(((b1_2)this.state), this.isEditMode, ((e0_2)this.titleContentDescription), ((y40.a_2)this.topBarContentDescription), composer, changedFlags);
                return a0_2.a;
            }
        }
        // Reached for any type other than 0, 1 or 2, such as 3 or -1.
        q_2 composer = (q_2)composerArg;
        ((Integer)changedArg).intValue();
        int changedFlags = x_2.E(this.changed | 1);
        com.bumptech.glide.d_2.b(((b1_2)this.state), this.isEditMode, ((e0_2)this.titleContentDescription), ((k2.c_2)this.topBarContentDescription), composer, changedFlags);
        return a0_2.a;
    }
}
