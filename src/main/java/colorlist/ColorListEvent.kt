package colorlist

import app.forminput.Regions

/**
 * The shipping form's state field validator, under the name and case (13) the form's builder
 * gives it: a US state or Canadian province the store ships to, by name or abbreviation.
 */
class ColorListEvent(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Regions.isSupported(p1 as String)
}
