package callbacks

/** Bridge for a renamed library name: a function with no parameters (kotlin's Function0), as y40.a_2. */
interface Action : y40.a_2
