package ga

import n50.i_2

/** Bridge for an obfuscated name: the same combine of an array of flows as q_2. */
class CombineFlow(arity: Int, flows: Array<i_2<*>>, transform: Any) : q_2(arity, flows, transform)
