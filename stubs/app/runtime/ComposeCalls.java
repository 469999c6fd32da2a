package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Bridge: calls Compose runtime composables with the composer passed by hand, as their compiled form
 * takes it (app.runtime's collectAsState), and the runtime's helpers Kotlin callers cannot reach.
 */
final class ComposeCalls {
    private ComposeCalls() {
    }

    /** collectAsState(flow) with its coroutine context left at its default (mask bit 0). */
    static <T> State<T> collectAsState(StateFlow<T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** The change flags a restarted composable passes on (RecomposeScopeImpl's updateChangedFlags). */
    static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
