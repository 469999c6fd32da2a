/*
 * Wires the user data layer into Koin. One Room database is built once, its two DAOs are exposed
 * as SessionHost and SessionConfig singletons, and both feed a SessionController registered as the
 * ChapterRepository. The commerce profile cache is an in-memory instance, and ProfileSource is a
 * Retrofit proxy resolved from the container.
 */
package com.evdarex.diy.service.user.data

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import api.ProfileSource
import com.evdarex.diy.service.user.data.database.model.UserDatabase
import app.session4.SessionConfig
import app.session4.SessionHost
import app.repository.CartRepository as ChapterRepository
import app.commerce.profile.CommerceProfileCache
import kotlinx.datetime.Clock
import org.koin.core.scope.Scope
import org.koin.dsl.module
import repository.InMemoryCommerceProfileCache
import app.session5.SessionController
import retrofit2.Retrofit

val dataModule = module {
    // Both get() calls resolve by parameter type against the SessionHost and SessionConfig
    // singletons below, so declaration order inside the module does not matter.
    single<ChapterRepository> { provideProfileRepository(get(), get()) }
    single<CommerceProfileCache> { provideLocalSource() }

    single<UserDatabase> { createUserDatabase(get()) }
    single<SessionHost> { provideUserDao(get()) }
    single<SessionConfig> { provideProfileDao(get()) }

    single<ProfileSource> { provideProfileSource() }
}

private fun Scope.provideLocalSource(): CommerceProfileCache{
    return InMemoryCommerceProfileCache()
}


private fun Scope.provideProfileSource(): ProfileSource {
    // Retrofit generates the ProfileSource implementation, and Koin throws here if no Retrofit
    // definition is registered.
    return get<Retrofit>().create(ProfileSource::class.java)
}


private fun Scope.createUserDatabase(
    context: Context
): UserDatabase {
    val databaseBuilder =
        Room.databaseBuilder<UserDatabase>(
            context,
            UserDatabase::class.java,
            "User.db"
        )

    // Room chains these steps, so a version 1 file runs all four in order to reach version 5, and
    // opening fails if a needed step is absent.
    databaseBuilder.addMigrations(
        Migration(1, 2) { db ->
            val timeStampMillis: Long =
                Clock.System.now().toEpochMilliseconds()
            // The timestamp is read once per migration run, so every existing row gets the same
            // lastLoggedIn value, the moment of upgrade.
            db.execSQL("ALTER TABLE User ADD COLUMN lastLoggedIn BIGINT NOT NULL DEFAULT $timeStampMillis")
        },
        Migration(2, 3) { db ->
            db.execSQL("ALTER TABLE User ADD COLUMN sessionToken TEXT DEFAULT NULL")
        },
        Migration(3, 4) { db -> db.execSQL("create table if not exists `Cart` (`commerceItemId` TEXT NOT NULL, `productId` TEXT DEFAULT NULL, `quantity` INTEGER DEFAULT 0, `price` REAL DEFAULT 0.0, `paybackCredits` REAL DEFAULT 0.0, `imageUrl` TEXT DEFAULT NULL, `productName` TEXT DEFAULT NULL, `dated` BIGINT NOT NULL DEFAULT 0, `profileId` TEXT NOT NULL, PRIMARY KEY(`commerceItemId`))") },
        Migration(4, 5) { db -> db.execSQL("create table if not exists `WishList` (`productId` TEXT NOT NULL, `quantity` INTEGER DEFAULT 0, `price` REAL DEFAULT 0.0, `imageUrl` TEXT DEFAULT NULL, `productName` TEXT DEFAULT NULL, `dated` BIGINT NOT NULL DEFAULT 0, `profileId` TEXT NOT NULL, PRIMARY KEY(`productId`))") }
    )
    return databaseBuilder.build()
}

private fun provideProfileDao(database: UserDatabase): SessionConfig {
    return database.profileDao()
}

private fun provideUserDao(database: UserDatabase): SessionHost {
    return database.userDao()
}

private fun Scope.provideProfileRepository(
    userDao: SessionHost,
    profileDao: SessionConfig
): ChapterRepository {
    return SessionController(
        userDao,
        profileDao,
    )

}
