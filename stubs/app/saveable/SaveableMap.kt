package app.saveable

/** Stand-in for Compose's saveable state holder, restored from the map of saved states it was saved as. */
class SaveableMap(val savedStates: Map<*, *>)
