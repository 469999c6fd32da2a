package g7

/** Bridge for an obfuscated name: Room's connection pool (androidx.room.coroutines.ConnectionPool, which Room keeps to itself), closed as it closes. */
typealias b = java.lang.AutoCloseable
