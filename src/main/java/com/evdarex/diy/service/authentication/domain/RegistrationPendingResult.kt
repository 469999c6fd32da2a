/*
 * Auth state carrying the registration token with a default-constructed AuthenticatedUser.
 */
package com.evdarex.diy.service.authentication.domain

class RegistrationPendingResult(
    val regToken: String
) : AuthState(AuthenticatedUser())
