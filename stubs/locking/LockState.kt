// Stand-in for the Airship SDK's display lock state (Airship is not served here) under the renamed name
// app/holder2/ObjectHolder.kt starts the display with.
package locking

enum class LockState {
    LOCKED,
    UNLOCKED,
}
