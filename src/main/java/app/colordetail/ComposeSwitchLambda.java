/*
 * Selects one of five composable calls by mode and renders it with the stored tint when invoked
 * with a q_2 and an Integer. Modes 0, 2 and 3 pass the tint to ColorBlock,
 * android.support.v4.media.session.a_2.d and ColorSample; mode 1 shows the ic_close_dropcloth
 * drawable with the cd_navigate_close description and the tint; any other mode builds a modifier
 * from o2.o_2.b and hands it, with the tint and shape v2.m.a, to j1.o_2.a.
 */
package app.colordetail;

import app.color2.ComponentsKt;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import com.evdarex.diy.R;

import j40.a0_2;

import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda implements Function2 {
    public final int mode;
    public final long tint;

    public ComposeSwitchLambda(int ignored, int mode, long tint) {
        this.mode = mode;
        this.tint = tint;
    }

    public ComposeSwitchLambda(long tint, int mode) {
        this.mode = mode;
        this.tint = tint;
    }

    /**
     * Here n is the Integer second argument; only mode 1 and the default branch read it.
     */
    private Object invoke(q_2 composer, int n) {
        switch (this.mode) {
            case 0: {
                // Modes 0, 2 and 3 ignore n and always pass x_2.E(1).
                ColorDetailsKt.ColorBlock(this.tint, composer, x_2.E(1));
                break;
            }
            case 1: {
                // When composer.N returns false for the low bits of n, drawing is skipped and
                // composer.Q runs instead; for n = 2 the second argument, (n & 3) != 2, is false.
                if (composer.N(n & 1, (n & 3) != 2)) {
                    z1.e2_2.b(e0.c_2.z(R.drawable.ic_close_dropcloth, composer, 0),
                            e3.c_2.A(R.string.cd_navigate_close, composer), null, this.tint, composer, 0, 4);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            }
            case 2: {
                android.support.v4.media.session.a_2.d(this.tint, composer, x_2.E(1));
                break;
            }
            case 3: {
                ComponentsKt.ColorSample(this.tint, composer, x_2.E(1));
                break;
            }
            default: {
                // Same skip check as mode 1, applied before building the modifier.
                if (composer.N(n & 1, (n & 3) != 2)) {
                    o2.r_2 modifier = androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.layout.a_2.l(o2.o_2.b, (float) 0.5), 1.0F);
                    v2.d0_2 shape = v2.m.a;
                    j1.o_2.a(androidx.compose.foundation.a_2.b(modifier, this.tint, shape), composer, 0);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            }
        }
        return a0_2.a;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return this.invoke((q_2) object, ((Integer) object2).intValue());
    }
}
