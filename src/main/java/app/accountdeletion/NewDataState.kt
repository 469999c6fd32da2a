package app.accountdeletion

/** A state that holds new data; the flow adapter passes on the pairs it ends (SuspendMapper case 16). */
open class NewDataState
