// Stand-in for Play services' remote call (its API client internals) under the renamed name
// app/core2/ServiceHelper.kt implements: a request sent through a client, answered through a task source.
package remote

interface RemoteTask {
    fun accept(client: Any?, source: Any?)
}
