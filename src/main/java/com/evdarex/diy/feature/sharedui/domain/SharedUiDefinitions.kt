package com.evdarex.diy.feature.sharedui.domain

import app.user.session.ContactRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.ContactRepositoryImpl

// The shared UI domain module's definitions as functions (app.di.modules.DefinitionDispatcher 1 and 2).

fun provideColorHelper(scope: Scope, params: ParametersHolder): ContactRepository = ContactRepositoryImpl()
