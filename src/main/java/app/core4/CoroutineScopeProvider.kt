package app.core4

/** The DAO type app.core4.Binding implements; no file calls a member of it. */
interface CoroutineScopeProvider
