package com.evdarex.diy.service.authentication.domain

import commerce.CommerceProfileClient
import profile.CommerceProfileStore

/** The signed-in user as the background profile sync (CoroutineLambda case 19) reads it. */
class UserSession(@JvmField val user: AuthenticatedUser)

/** Creates the commerce profile of a user who has none stored (CoroutineLambda case 19). */
class CommerceProfileSync(@JvmField val profileStore: CommerceProfileStore, @JvmField val profileService: CommerceProfileClient)
