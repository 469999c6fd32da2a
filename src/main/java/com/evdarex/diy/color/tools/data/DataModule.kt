/*
 * Registers the data-layer singletons with Koin: three stores, the Room database, and the DAO
 * taken from that database.
 */
package com.evdarex.diy.color.tools.data

import android.content.Context
import androidx.room.Room
import com.evdarex.diy.color.tools.data.database.RecommendationsDatabase
import dao.RecommendationDao
import org.koin.dsl.module
import stores.CacheStore
import stores.CacheStoreImpl
import stores.OfflineQueue
import stores.OfflineQueueImpl
import stores.SettingsStore
import stores.SettingsStoreImpl

val dataModule = module {
  single<SettingsStore> { SettingsStoreImpl() }
  single<CacheStore> { CacheStoreImpl() }
  single<OfflineQueue> { OfflineQueueImpl() }
  single<RecommendationsDatabase> {
    // This needs a Context that is registered in Koin.
    Room.databaseBuilder(get<Context>(), RecommendationsDatabase::class.java, "Recommendations.db").build()
  }
  // The DAO comes from the single database instance, so every consumer shares it.
  single<RecommendationDao> { get<RecommendationsDatabase>().recommendationDao() }
}
