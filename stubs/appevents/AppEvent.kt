// Stand-in for the Facebook SDK's instrument report (its timestamp is private in the SDK) under the
// renamed name androidx/camera/core/impl/n1_2.kt orders, newest first: when it was written.
package appevents

interface AppEvent {
    val timestamp: Long?
}
