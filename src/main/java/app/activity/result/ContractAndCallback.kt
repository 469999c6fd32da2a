/*
 * Pairs an activity result contract with the callback that consumes its output type O.
 */
package app.activity.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract

class ContractAndCallback<I, O>(
    val contract: ActivityResultContract<I, O>,
    val callback: ActivityResultCallback<O>
)
