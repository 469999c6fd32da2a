/*
 * A suspending check on one login id that answers a Boolean inside an Outcome.
 */
package com.evdarex.diy.service.authentication.domain

import repository.result.Outcome

interface AuthStateMarker {
    suspend fun hasLoginBeenUsedBefore(loginId: String): Outcome<Boolean>
}
