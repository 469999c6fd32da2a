/*
 * No-argument function that returns null for either kind. The two shared instances differ only in
 * kind.
 */
package app.functions

internal class NullSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val NULL_SUPPLIER: NullSupplier = NullSupplier(0)

        @JvmField
        val NULL_SUPPLIER_ALT: NullSupplier = NullSupplier(1)
    }
}
