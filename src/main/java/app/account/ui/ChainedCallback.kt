/*
 * Function1 that joins a no-argument action and a callback; the constructor's argument order
 * decides which runs first.
 */
package app.account.ui

class ChainedCallback private constructor(
    @JvmField val switchId: Int,
    @JvmField val callback: (kotlin.Any?) -> kotlin.Unit,
    @JvmField val action: () -> kotlin.Unit,
) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {
    constructor(callback: (kotlin.Any?) -> kotlin.Unit, action: () -> kotlin.Unit) : this(1, callback, action)

    constructor(action: () -> kotlin.Unit, callback: (kotlin.Any?) -> kotlin.Unit) : this(0, callback, action)

    /**
     * With action first, callback always receives false and the argument is ignored; with callback
     * first, it receives the argument cast to String, and a failed cast stops action from running.
     */
    override operator fun invoke(p0: kotlin.Any?) {
        when (switchId) {
            0 ->
                {
                    this.action.invoke()
                    this.callback.invoke(false)
                }
            else ->
                {
                    this.callback.invoke(p0 as String)
                    this.action.invoke()
                }
        }
    }
}
