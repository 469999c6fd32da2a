/*
 * A suspending no-argument callable, invoked with call syntax, that returns nothing.
 */
package com.evdarex.diy.service.authentication.domain

interface AuthTokenMarker {
    suspend operator fun invoke()
}
