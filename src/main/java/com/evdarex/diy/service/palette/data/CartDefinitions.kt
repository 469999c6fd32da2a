/*
 * Chains the cart's storage: the repository resolves the CartDao, and the DAO is taken from the
 * resolved CartDatabase.
 */
package com.evdarex.diy.service.palette.data

import android.content.Context
import androidx.room.Room
import app.core4.CartDao
import cart.CartRepository
import app.cart2.CartRepository as CartRepositoryImpl
import com.evdarex.diy.service.palette.data.datasource.database.CartDatabase
import migration.DatabaseMigration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The cart data module's definitions as functions (app.di.modules.DefinitionDispatcher 4 to 6).

fun provideCartRepository(scope: Scope, params: ParametersHolder): CartRepository = CartRepositoryImpl(scope.get<CartDao>())

/**
 * The application Context from the scope is needed by Room.databaseBuilder, and the name Cart.db
 * fixes which database file is opened.
 */
fun provideCartDatabase(scope: Scope, params: ParametersHolder): CartDatabase =
    Room.databaseBuilder(scope.get<Context>(), CartDatabase::class.java, "Cart.db")
        .addMigrations(DatabaseMigration(1, 2, 19))
        .build()

/**
 * The DAO comes from the resolved database instead of being built here.
 */
fun provideCartDao(scope: Scope, params: ParametersHolder): CartDao = scope.get<CartDatabase>().cartDao()
