/*
 * Exception that AuthenticatorCallback throws when the SDK signals a pending password change.
 */
package com.evdarex.diy.service.authentication.domain

class PendingPasswordChange constructor(
    regToken: String
) : AuthenticationException(null)
