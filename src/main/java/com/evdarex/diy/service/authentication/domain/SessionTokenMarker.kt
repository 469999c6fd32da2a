/*
 * A suspending account-info update from an OAuth token that returns Outcome<Unit>.
 */
package com.evdarex.diy.service.authentication.domain

import repository.result.Outcome

interface SessionTokenMarker {
    suspend fun updateAccountInfo(oAuthToken: String): Outcome<Unit>
}
