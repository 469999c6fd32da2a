// Bridge for a renamed library interface: a source of one value (getValue), as app/util5/AppUtils.kt's
// measurement flag reads implement it.
package results

interface Result {
    fun getValue(): Any?
}
