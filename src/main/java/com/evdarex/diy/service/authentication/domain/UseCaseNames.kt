package com.evdarex.diy.service.authentication.domain

/** The name the domain module binds UpdateSWAccount by; in once UpdateSWAccount is (it waits for app.build.findCountryOrNull). */
typealias ProfileSyncRepository = UpdateSWAccount
