package app.datastore

/** Stand-in for the preferences DataStore's module class; its corruption handler reads only its name. */
object DataStoreModule
