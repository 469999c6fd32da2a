/*
 * Stores two SavedFavoritesModel values, an ExperienceLevel, two booleans, a c2.b1_2 and two
 * Function1 callbacks. On invoke it passes all eight to ColorComposables.showFavoriteColors in a
 * single call.
 */
package app.colors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamForwardLambda implements Function2 {
    public final app.scoring.SavedFavoritesModel first;
    public final app.scoring.SavedFavoritesModel second;
    public final app.experience.ExperienceLevel mode;
    public final c2.b1_2 style;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final boolean enabled;
    public final boolean active;
    /**
     * The trailing i is not stored.
     */
    public ParamForwardLambda(
            app.scoring.SavedFavoritesModel first,
            app.scoring.SavedFavoritesModel second,
            boolean enabled,
            app.experience.ExperienceLevel mode,
            boolean active,
            c2.b1_2 style,
            Function1 onFirst,
            Function1 onSecond,
            int i
    ) {
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.mode = mode;
        this.active = active;
        this.style = style;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        c2.q_2 c =(c2.q_2) composer;
        Integer i = (Integer) changed;
        // The flags argument is the fixed c2.x_2.E(196681), so the Integer passed to invoke does
        // not change what showFavoriteColors receives.
        int changed1 = c2.x_2.E(196681);
        ColorComposables.showFavoriteColors(first, second, enabled,mode, active, style, onFirst, onSecond, c, changed1);
        return j40.a0_2.a;
    }
}
