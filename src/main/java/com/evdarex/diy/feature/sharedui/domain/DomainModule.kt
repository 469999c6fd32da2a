/*
 * Registers one shared UserSessionUpdater, and a new ContactRepositoryImpl for each
 * ContactRepository lookup.
 */
package com.evdarex.diy.feature.sharedui.domain

import org.koin.dsl.module
import app.user.session.ContactRepository
import session.ContactRepositoryImpl
import app.user.session.UserSessionUpdater

val domainModule = module{
    single<UserSessionUpdater> { UserSessionUpdater(get()) }

    factory<ContactRepository> { ContactRepositoryImpl() }
}
