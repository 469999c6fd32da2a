package app.callbacks

import app.values.StoredValue

/** One-argument callbacks chosen by [kind]: 18 replaces a stored value with [captured], whatever it was. */
class CallbackLambda(private val kind: Int, private val captured: Any?) : (StoredValue?) -> StoredValue {
    override fun invoke(current: StoredValue?): StoredValue = when (kind) {
        else -> captured as StoredValue
    }
}
