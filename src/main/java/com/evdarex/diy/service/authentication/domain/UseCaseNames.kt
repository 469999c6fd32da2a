package com.evdarex.diy.service.authentication.domain

/** Names the domain's bindings use for use cases that stand here under another name. */
typealias ProfileSyncRepository = UpdateSWAccount
typealias LoadAuthenticatedUserUseCase = LoadAuthenticatedUser
