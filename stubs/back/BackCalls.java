package back;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Bridge: BackHandler as its compiled form takes it (BackHandlers). */
final class BackCalls {
    private BackCalls() {
    }

    static void backHandler(boolean enabled, Function0<Unit> onBack, Composer composer) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, 0, 0);
    }
}
