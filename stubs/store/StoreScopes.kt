// Bridge for renamed library names: DataStore's read scope and Room's transaction scope.
package store

typealias ReadScope = androidx.datastore.core.ReadScope<Any?>
typealias TransactionScope = androidx.room.TransactionScope<Any?>
