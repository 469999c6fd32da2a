// Stand-in for a renamed Airship name (com.urbanairship, not served here): a pending update that
// SwitchLambda2 case 3 applies later.
package app.tasks2

interface Task {
    fun apply()
}
