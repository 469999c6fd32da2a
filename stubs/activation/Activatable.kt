// Stand-in for an SDK's activatable item (renamed in androidx/camera/core/impl/n1_2.kt case 11, which
// puts active items first, then awaiting ones, the later activated first).
package activation

interface Activatable {
    fun isActive(): Boolean
    fun isAwaiting(): Boolean
    fun getActivationIndex(): Int
}
