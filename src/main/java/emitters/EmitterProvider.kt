package emitters

/**
 * The colour tool view model's the event emitters' source (its constructor's EmitterProvider): no file in the build reads a member of
 * it yet.
 */
class EmitterProvider
