package app.functions

/** Bridge for a renamed library name: a function with no parameters (kotlin's Function0), as app.functions.Action. */
interface Action : () -> Any?
