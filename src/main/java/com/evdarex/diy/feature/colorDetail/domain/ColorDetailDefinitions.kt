package com.evdarex.diy.feature.colorDetail.domain

import app.colordetail5.ColorDetailRepository
import app.colordetail5.ProfileViewModelDeps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The colour detail domain module's first definition as a function (app.di.modules.DefinitionDispatcher 0).

fun provideColorDetailDependency(scope: Scope, params: ParametersHolder): ProfileViewModelDeps =
    ColorDetailRepository(scope.get(), scope.get(), scope.get(), scope.get())
