package app.workdb

/** Bridge for a renamed name: WorkManager's database path helper; its files beside the database (private in WorkManager). */
object WorkDatabasePaths {
    @JvmField
    val EXTRA_FILES = arrayOf("-journal", "-shm", "-wal")
}
