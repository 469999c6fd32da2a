/*
 * Koin module that builds the Room cart database once, exposes its DAO as a singleton and wraps
 * that DAO in the CartRepository binding.
 */
@file:JvmName("DataModuleKt")

package com.evdarex.diy.service.palette.data

import android.content.Context
import androidx.room.Room
import cart.CartRepository
import app.cart2.CartRepository as CartRepositoryImpl
import app.core4.CartDao
import com.evdarex.diy.service.palette.data.datasource.database.CartDatabase
import migration.DatabaseMigration
import org.koin.core.module.Module
import org.koin.dsl.module

public val dataModule: Module = module {
    single<CartRepository> { CartRepositoryImpl(get<CartDao>()) }

    single<CartDatabase> {
        val builder = Room.databaseBuilder(get<Context>(), CartDatabase::class.java, "Cart.db")
        // Room throws when it opens an existing file whose version has no migration path, so this
        // list must follow schema changes.
        builder.addMigrations(DatabaseMigration(1, 2, 19))
        builder.build()
    }

    single<CartDao> { get<CartDatabase>().cartDao() }
}
