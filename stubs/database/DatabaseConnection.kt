package database

/** Bridge for a renamed library name: Room's PooledConnection, the connection its invalidation tracker reads tables through. */
typealias DatabaseConnection = androidx.room.PooledConnection
