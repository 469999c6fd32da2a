/*
 * Holds a fixed list of sixteen colour values and a function that renders a given list of colours
 * through AppHelpers.renderItems. Inside RenderPalette the colors parameter hides the static
 * field, so the function draws only what it is passed.
 */
package palette2;

import app.checkout.util.AppHelpers;
import app.colordetail.DelimitedSearchLambda;

import app.coroutines3.q_2;
import app.coroutines3.u1_2;

import java.util.List;

import k40.r_2;

import v2.p_2;

public abstract class ColorPalette {

    public static final List colors;

    public static final void RenderPalette(List colors, q_2 composer, int changed) {
        composer.Y(1039258934);
        // Bit 4 is set when composer.h(colors) is true, bit 2 otherwise, ORed with the caller's
        // flags.
        int changed2 = (composer.h(colors) ? 4 : 2) | changed;
        if (composer.N(changed2 & 1, (changed2 & 3) != 2)) {
            // With changed 0 and h true, changed2 is 4: (4 << 3) & 112 is 32, plus 6 gives 38.
            // With h false, changed2 is 2 and the condition above is false, so this line is
            // skipped.
            AppHelpers.renderItems(4, colors, composer, (changed2 << 3) & 112 | 6);
        } else {
            composer.Q();
        }
        u1_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // Stores the caller's original changed, not changed2, along with the same list.
            endRestartGroup.d = new DelimitedSearchLambda(changed, 4, colors);
        }
    }

    static {
        // Sixteen entries built from three values, p_2.g eight times and p_2.j and p_2.i four
        // times each; order is kept in the list.
        p_2[] colorArray = {
                new p_2(p_2.j),
                new p_2(p_2.g),
                new p_2(p_2.i),
                new p_2(p_2.g),
                new p_2(p_2.g),
                new p_2(p_2.i),
                new p_2(p_2.g),
                new p_2(p_2.j),
                new p_2(p_2.i),
                new p_2(p_2.g),
                new p_2(p_2.j),
                new p_2(p_2.g),
                new p_2(p_2.g),
                new p_2(p_2.j),
                new p_2(p_2.g),
                new p_2(p_2.i)
        };
        colors = r_2.g(colorArray);
    }
}
