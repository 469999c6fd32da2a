// Bridge for a renamed WorkManager internal (private there): the suffixes of the files SQLite keeps
// beside the work database, which app/pipeline/Helpers.kt's migrateWorkDatabase moves with it.
package app.workdb

object WorkDatabasePaths {
    @JvmField val EXTRA_FILES: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
