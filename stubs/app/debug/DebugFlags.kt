// Stand-in for a renamed library name no file declares: the fragments waiting for a lifecycle
// observer (pending entries, by fragment tag) and the factory of that observer (SwitchLambda2's
// last case).
package app.debug

import app.actions.ActionSinkHolder

class DebugFlags(
    val pendingEntries: List<Pair<String?, Any?>>?,
    val observerFactory: (ActionSinkHolder) -> Any,
)
