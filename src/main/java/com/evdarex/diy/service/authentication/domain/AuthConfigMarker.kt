/*
 * A suspending callable that takes an email and returns a results value.
 */
package com.evdarex.diy.service.authentication.domain

import repository.result.results

interface AuthConfigMarker {
    suspend operator fun invoke(email: String): results
}
