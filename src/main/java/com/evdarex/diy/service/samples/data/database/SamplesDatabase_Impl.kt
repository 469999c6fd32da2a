/*
 * Implements the hooks Room calls while building SamplesDatabase. These are the open delegate, an
 * invalidation tracker over the "samples" table, no auto-migrations, no required type converters,
 * and a StorageDriver_Impl created on demand.
 */
package com.evdarex.diy.service.samples.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import roomdelegate.SamplesDatabaseOpenDelegate
import samplestorage.StorageDriver
import samplestorage.StorageDriver_Impl
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming")
class SamplesDatabase_Impl : SamplesDatabase() {
    /**
     * Created on the first storageDriver() call and then reused; Kotlin's default lazy is
     * synchronized, so concurrent callers get the same instance.
     */
    private val daoLazy: Lazy<StorageDriver> =
        lazy { StorageDriver_Impl(this) }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createOpenDelegate(): RoomOpenDelegate = SamplesDatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // With empty shadow-table and view maps, invalidation covers only the table named here.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "samples")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val converters = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // An empty list declares that StorageDriver needs no type converters.
        converters[StorageDriver::class] = emptyList()
        return converters
    }

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = mutableListOf()

    override fun storageDriver(): StorageDriver = daoLazy.value
}
