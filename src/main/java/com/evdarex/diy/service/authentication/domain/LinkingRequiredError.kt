/*
 * Auth state flagging required account linking, built with an empty AuthenticatedUser.
 */
package com.evdarex.diy.service.authentication.domain

class LinkingRequiredError(val linkingData: AccountLinkingData) : AuthState(AuthenticatedUser())
