/*
 * Exception whose message overrides the base one and is set by the caller.
 */
package com.evdarex.diy.service.favorites.domain.usecase

class SharedColorServiceFailure(
    override val message: String
) : Exception() {
    constructor() : this("")
}
