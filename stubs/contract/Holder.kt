// Stand-in for a renamed library type (app/codec/PayloadHolder.kt implements it): a holder that can be
// cleared.
package contract

interface Holder {
    fun clear()
}
