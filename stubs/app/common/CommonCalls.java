package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Bridge: Compose's stringResource with the composer passed by hand, as its compiled form takes it (app.common's Common). */
final class CommonCalls {
    private CommonCalls() {
    }

    static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
