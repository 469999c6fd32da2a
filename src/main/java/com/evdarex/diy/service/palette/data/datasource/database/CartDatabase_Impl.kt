/*
 * Supplies the hooks Room calls while CartDatabase is built and opened: an open delegate, an
 * invalidation tracker for the cart table, no auto-migrations, and the type-converter needs of
 * CartDao. Callers reach the one lazily built DAO through cartDao().
 */
package com.evdarex.diy.service.palette.data.datasource.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.core4.CartDao
import cartdb.CartDao_Impl
import kotlin.reflect.KClass
import roomdelegate.CartDatabaseOpenDelegate

class CartDatabase_Impl : CartDatabase() {
    /**
     * lazy defaults to synchronized mode, so concurrent first calls to cartDao() still create only
     * one CartDao_Impl.
     */
    private val cartDaoLazy: Lazy<CartDao> = lazy { CartDao_Impl(this) }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // With no auto-migrations, upgrades depend only on the migrations added to the database
        // builder.
        return mutableListOf()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Both maps are empty, so no shadow tables or views are tracked, and only writes to cart
        // notify observers.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "cart")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return CartDatabaseOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConverters = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Mapping CartDao to an empty list records that the DAO needs no type converters.
        typeConverters.put(CartDao::class, emptyList())
        return typeConverters
    }

    override fun cartDao(): CartDao {
        return cartDaoLazy.value
    }
}
