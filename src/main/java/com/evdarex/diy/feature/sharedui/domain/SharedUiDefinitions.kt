/*
 * Koin definition bodies as plain functions: each receives the resolving scope, ignores its
 * parameters and builds one object.
 */
package com.evdarex.diy.feature.sharedui.domain

import app.user.session.ContactRepository
import app.user.session.UserSessionUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.ContactRepositoryImpl

// The shared UI domain module's definitions as functions (app.di.modules.DefinitionDispatcher 1 and 2).

fun provideColorRepository(scope: Scope, params: ParametersHolder): UserSessionUpdater = UserSessionUpdater(scope.get())

/**
 * Nothing is resolved from the scope, because ContactRepositoryImpl takes no arguments.
 */
fun provideColorHelper(scope: Scope, params: ParametersHolder): ContactRepository = ContactRepositoryImpl()
