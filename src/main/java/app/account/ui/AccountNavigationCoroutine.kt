/*
 * Suspend block that passes an account screen name to callback and calls one store method, with
 * switchId choosing which pair runs and in what order.
 */
package app.account.ui

import kotlinx.coroutines.CoroutineScope
import app.ui.lambda.x3_2

class AccountNavigationCoroutine(
    @JvmField val callback: (Any) -> kotlin.Unit,
    @JvmField val store: x3_2,
    @JvmField val switchId: Int,
) : suspend (CoroutineScope) -> kotlin.Unit {
    /**
     * This form sets switchId to 2 and so reaches the else branch, where store.e() runs before the
     * callback, the reverse of branch 1.
     */
    constructor(store: x3_2, callback: (Any) -> kotlin.Unit) : this(callback, store, 2)

    override suspend fun invoke(p1: CoroutineScope) {
        when (switchId) {
            0 ->
                {
                    this.callback.invoke("Account")
                    this.store.b()
                }
            1 ->
                {
                    this.callback.invoke("Account - Sign Out")
                    this.store.e()
                }
            else ->
                {
                    this.store.e()
                    this.callback.invoke("Account - Note on virtual color accuracy")
                }
        }
    }
}
