// Bridge for a renamed library name (app/dispatch4/DispatchLambda.kt): Room's EntityDeleteOrUpdateAdapter.
package app.update

typealias UpdateAdapter = androidx.room.EntityDeleteOrUpdateAdapter<Any?>
