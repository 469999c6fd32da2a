/*
 * A suspending sync of an AuthenticatedUser's account details that returns a results value.
 */
package com.evdarex.diy.service.authentication.domain

import repository.result.results

interface AuthResultMarker2 {
    suspend fun syncAccountDetails(user: AuthenticatedUser): results
}
