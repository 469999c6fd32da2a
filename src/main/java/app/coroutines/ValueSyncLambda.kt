/*
 * Reads the supplier's current value on every call. Cases 0 and 1 push it as a float into a
 * ValueSyncLambdaReceiver. Any other case rounds a FloatHolder's value to pixels through a
 * ScaleFactor and returns the result packed into a KeyValueHolder.
 */
package app.coroutines

import app.graphics.ValueSyncLambdaReceiver
import app.coroutines.StateValueSupplier
import app.unit.FloatHolder
import app.unit.KeyValueHolder
import app.unit.ScaleFactor
import kotlin.jvm.internal.Lambda

class ValueSyncLambda(val valueSource: StateValueSupplier, val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (p1 as ValueSyncLambdaReceiver).applyValue((valueSource.getValue() as Number).toFloat())
                return Unit
            }

            1 -> {
                (p1 as ValueSyncLambdaReceiver).applyValue((valueSource.getValue() as Number).toFloat())
                return Unit
            }

            else -> {
                // pixel value in the high 32 bits, zero in the low 32 bits
                val packed = ((p1 as ScaleFactor).roundToPx(
                    (valueSource.getValue() as FloatHolder)
                        .value
                ).toLong() shl 32) or (0L and 0xffffffffL)
                // Example: roundToPx returning 12 packs as 51539607552; a negative result
                // sign-extends, so -1 packs as 0xFFFFFFFF00000000.
                return KeyValueHolder(packed)
            }
        }
    }
}
