/*
 * Pairs one stored int with a kind code as a two-argument function. Most kinds pass the int as a
 * resource id or count to a composable. Kind 0 draws the complete-profile header and nests a kind
 * 1 instance for its subtitle. Kind 2 takes a view and window insets instead of a composer.
 */
package app.completeprofile;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.cart.ui.CartContentKt;
import app.core.UnitValue;
import app.lambdas.ComposableLambdas;
import app.account3.SignInScreensKt;
import app.runtime.ChangedFlags;
import app.runtime.ComposeContext;
import app.ui.components.Widgets;
import input.keys.StringResources;

import com.facebook.react.devsupport.LogBoxDialog;
import com.evdarex.diy.R;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    // Selects which call this lambda performs.
    public final int kind;
    public final int value;

    public ScreenContentLambda(int i, int i3) {
        this.kind = i3;
        this.value = i;
    }

    /**
     * The first int sets value and the last sets kind, as in the two-argument form.
     */
    public ScreenContentLambda(int i, int i3, int i6) {
        this.kind = i6;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                int iIntValue = ((Number) obj2).intValue();
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The subtitle is a nested kind 1 instance with the same value, wrapped under
                    // a fixed key, so it shows the string resource whose id is value.
                    SignInScreensKt.SignInHeader(R.string.complete_profile_screen_title, 24, ComposableLambdas.remember(49783002, new ScreenContentLambda(this.value, 1), composer), composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    SignInScreensKt.SubtitleText(StringResources.stringResource(this.value, composer2), 0.0f, composer2, 0, 2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                // Unlike the other kinds, this case returns the callee's result instead of
                // UnitValue.INSTANCE.
                return LogBoxDialog.a(this.value, (View) obj, (WindowInsetsCompat) obj2);
            case 3:
                ComposeContext composer3 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                // Kinds 3, 4 and the default pass value as the first argument with a fixed changed
                // flag and ignore the incoming int.
                int iUpdateChangedFlags = ChangedFlags.updateChangedFlags(1);
                Widgets.showTextResource(this.value, composer3, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
            case 4:
                ComposeContext composer4 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = ChangedFlags.updateChangedFlags(1);
                CartContentKt.ItemCountText(this.value, composer4, iUpdateChangedFlags2);
                return UnitValue.INSTANCE;
            // Default covers kind 5 and any other unmatched kind.
            default:
                ComposeContext composer5 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags3 = ChangedFlags.updateChangedFlags(1);
                SignInScreensKt.CenteredTitle(this.value, composer5, iUpdateChangedFlags3);
                return UnitValue.INSTANCE;
        }
    }
}
