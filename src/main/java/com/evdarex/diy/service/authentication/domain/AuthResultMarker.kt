/*
 * A suspending callable, invoked with call syntax, that takes nothing and returns nothing.
 */
package com.evdarex.diy.service.authentication.domain

interface AuthResultMarker {
    suspend operator fun invoke()
}
