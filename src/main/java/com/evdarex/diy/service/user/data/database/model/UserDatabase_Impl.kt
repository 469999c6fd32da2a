/*
 * Implements UserDatabase for Room. Each DAO accessor builds its implementation on first call and
 * reuses it afterwards. The invalidation tracker watches the user and profile tables, and opening
 * the database is delegated to an OpenHelperFactory. No auto-migrations or required specs are
 * declared, so schema changes depend on the manual migrations given to the builder.
 */
package com.evdarex.diy.service.user.data.database.model

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.session4.SessionConfig
import dao.SessionConfig_Impl
import app.session4.SessionHost
import dao.SessionHost_Impl
import delegate.OpenHelperFactory
import kotlin.reflect.KClass

class UserDatabase_Impl : UserDatabase() {

    /**
     * Kotlin lazy is synchronized by default, so concurrent first calls to userDao still create a
     * single SessionHost_Impl.
     */
    private val userDaoLazy = lazy<SessionHost> { SessionHost_Impl(this) }

    private val profileDaoLazy = lazy<SessionConfig> { SessionConfig_Impl(this) }


    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val tableViews = mutableMapOf<String, Set<String>>()
        // The empty shadow and view maps mean only the two named tables are tracked.
        return InvalidationTracker(
            this, shadowTablesMap, tableViews, "user", "profile"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return OpenHelperFactory(this)
    }

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        return mutableListOf()
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConverters = mutableMapOf<KClass<*>, List<KClass<*>>>()
        typeConverters[SessionHost::class] = emptyList()
        typeConverters[SessionConfig::class] = emptyList()
        return typeConverters
    }

    override fun userDao(): SessionHost {
        return userDaoLazy.value
    }

    override fun profileDao(): SessionConfig {
        return profileDaoLazy.value
    }
}
