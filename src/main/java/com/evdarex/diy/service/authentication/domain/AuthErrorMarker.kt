/*
 * A suspending callable that takes the current and new passwords and returns Outcome<Unit>.
 */
package com.evdarex.diy.service.authentication.domain

import repository.result.Outcome

interface AuthErrorMarker {
    suspend operator fun invoke(currentPassword: String, newPassword: String): Outcome<Unit>
}
