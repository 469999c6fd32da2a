package adapters

/** The sample choice's state (State) under the name the sample sheet's reload reads. */
typealias SampleOrderState = State
