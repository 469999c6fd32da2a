/*
 * Function2 that redraws the DebugScreenKt.ColorGroupsBypassCount composable with a label and six
 * counts fixed at construction, passing on the Composer it receives as its first argument. The
 * second argument must be an Integer; a null there throws NullPointerException before anything is
 * drawn. The result is always Unit.
 */
package app.colorupdate;

import androidx.compose.runtime.Composer;

import app.coroutines3.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final String label;
    public final int firstCount;
    public final int secondCount;
    public final int thirdCount;
    public final int fourthCount;
    public final int fifthCount;
    public final int sixthCount;

    public ComposableLambda(String label, int firstCount, int secondCount, int thirdCount, int fourthCount,
            int fifthCount, int sixthCount, int flags) {
        this.label = label;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
        this.fourthCount = fourthCount;
        this.fifthCount = fifthCount;
        this.sixthCount = sixthCount;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The changed value passed on is x_2.E applied to a fixed constant, not derived from the
        // incoming integer.
        int changed = x_2.E(1572871);
        DebugScreenKt.ColorGroupsBypassCount(
            this.label,
            this.firstCount,
            this.secondCount,
            this.thirdCount,
            this.fourthCount,
            this.fifthCount,
            this.sixthCount,
            composer,
            changed
        );
        return Unit.INSTANCE;
    }
}
