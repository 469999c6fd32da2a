// Stand-in for the Airship SDK's in-app display coordinator (Airship is not served here) under the
// renamed name app/holder2/ObjectHolder.kt picks one by: whether a prepared message may show now.
package coordination

interface Coordinator {
    fun isReady(): Boolean
}
