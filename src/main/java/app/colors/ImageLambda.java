/*
 * Composable lambda with two renderings, fixed by the constructor used. classId 0 shows a color
 * label for a NamedItem and a long id. classId 1 shows a page indicator driven by an o1.d_2 pager
 * state. The $section slot holds the NamedItem or the pager state to match.
 */
package app.colors;

import kotlin.jvm.functions.Function2;

import widgets.Widgets;

public final class ImageLambda implements Function2 {
    public final int classId;
    public final int $review;
    public final Object $section;
    public final long $userId;

    public ImageLambda(int review, o1.d_2 section, long userId) {
        classId = 1;
        this.$review = review;
        this.$section = section;
        this.$userId = userId;
    }

    @Override
    public final Object invoke(Object o3, Object o4) {
        switch (classId) {
            case 0:
                {
                    NamedItem item = (NamedItem) this.$section;
                    c2.q_2 composer = (c2.q_2) o3;
                    // This case ignores o4 and builds the flags from $review | 1 through E.
                    int changed = c2.x_2.E($review | 1);
                    ColorComposables.showColorLabel($userId, item, composer, changed);
                    return j40.a0_2.a;
                }
            default:
                {
                    o1.e0_2 pagerState = (o1.d_2) this.$section;
                    c2.q_2 composer = (c2.q_2) o3;
                    int changed = (Integer) o4;
                    // Skips the body when composer.N reports no change. Otherwise the current page
                    // is read from the pager state on every run before the indicator is drawn.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        o2.r_2 modifier = j1.c_2.m(o2.o_2.b);
                        int page = pagerState.j();
                        Widgets.pageIndicator(modifier, $review, page, 8, 4, $userId, composer, 27648, 0);
                    } else {
                        composer.Q();
                    }
                    return j40.a0_2.a;
                }
        }
    }

    public ImageLambda(long userId, NamedItem section, int review) {
        classId = 0;
        this.$userId = userId;
        this.$section = section;
        this.$review = review;
    }
}
