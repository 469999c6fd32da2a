package com.evdarex.diy.service.user.domain.usecase.profile

/** The commerce service refused to create the profile; body is its answer. */
class CreateProfileError(val body: String?) : Exception(body)

/** The commerce profile could not be created for want of the network. */
class CreateProfileNetworkException : Exception()

/** The commerce service gave no session tokens for the user. */
class CommerceTokenException : Exception()

/** The user has no Paint Perks account number. */
class PrireVanAccountException(cause: Throwable?) : Exception(cause)
