/*
 * Holds a State and eight callbacks and, on each call, passes them with the given composer to
 * RecommendationsScreens.VisualizerContent in the order they were captured. The constructor's
 * trailing int is not stored, and the Integer passed to invoke is unboxed and dropped, so the
 * changed value sent on is always c2.x_2.E(1).
 */
package app.norvatra;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda
implements Function2 {
    public final State state;
    public final y40.a_2 onCamera;
    public final y40.a_2 onUpload;
    public final y40.a_2 onRecommendations;
    public final Function1 onAction;
    public final Function2 onContent;
    public final Function1 onSelect;
    public final y40.a_2 onBack;
    public final y40.a_2 onRetry;

    public ScreenLambda(State state, y40.a_2 function0, y40.a_2 function02, y40.a_2 function03, Function1 function1, Function2 function2, Function1 function12, y40.a_2 function04, y40.a_2 function05, int n) {
        this.state = state;
        this.onCamera = function0;
        this.onUpload = function02;
        this.onRecommendations = function03;
        this.onAction = function1;
        this.onContent = function2;
        this.onSelect = function12;
        this.onBack = function04;
        this.onRetry = function05;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        c2.q_2 composer = (c2.q_2) object;
        ((Integer) object2).intValue();
        int changed = c2.x_2.E(1);
        RecommendationsScreens.VisualizerContent(this.state, this.onCamera, this.onUpload, this.onRecommendations, this.onAction, this.onContent, this.onSelect, this.onBack, this.onRetry, composer, changed);
        return j40.a0_2.a;
    }
}
