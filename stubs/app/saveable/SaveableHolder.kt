// Stand-in for renamed Compose saveable names (Compose's SaveableStateHolder keeps its holder and
// entries private): the states restored from a saved instance, by key, and the entries registered
// now (SwitchLambda2 case 4, app.runtime.SaveableEntryBinder).
package app.saveable

class SaveableHolder(
    val restoredValues: MutableMap<Any?, Any?> = mutableMapOf(),
    val activeEntries: MutableMap<Any?, SaveableEntry> = mutableMapOf(),
)

/** One registered key's state: save() gives what is kept once the key leaves the composition. */
class SaveableEntry(val save: () -> Any?)
