package com.evdarex.diy.service.samples.data.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import samplestorage.StorageDriver

/** Samples.db: the samples the store sells, as the samples service last listed them. */
abstract class SamplesDatabase : RoomDatabase() {
    abstract fun storageDriver(): StorageDriver

    override fun clearAllTables() {
        performClear(false, "samples")
    }

    /** Lets the schema delegate (roomdelegate.SamplesDatabaseOpenDelegate) start change tracking on open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
