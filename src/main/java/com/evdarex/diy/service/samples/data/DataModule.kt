/*
 * Registers singletons for sample data: a Retrofit-built MediaDownloader, a Room database, and the
 * StorageDriver obtained from that database.
 */
package com.evdarex.diy.service.samples.data

import androidx.room.Room
import com.evdarex.diy.service.samples.data.database.SamplesDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import samplesapi.MediaDownloader
import samplesmigration.SamplesMigration
import samplestorage.StorageDriver

val dataModule = module {
    single<MediaDownloader> {
        // Needs a Retrofit instance defined elsewhere in the Koin graph, or resolution fails at
        // first use.
        get<Retrofit>().create(MediaDownloader::class.java)
    }
    single<SamplesDatabase> {
        Room
            .databaseBuilder(
                androidContext(),
                SamplesDatabase::class.java,
                "Samples.db"
            )
            .addMigrations(SamplesMigration(1, 2))
            .build()
    }
    single<StorageDriver> {
        // Taking the driver from the database singleton ties it to that one database instance
        // instead of building a second one.
        get<SamplesDatabase>()
            .storageDriver()
    }
}
