// Stand-in for a renamed outside class (package r20, among the renamed Airship SDK packages, which is
// not served here): app/cart/ui2/ConfigurableLambda.kt's cases 22 and 23 map it to an Int, 0 or its a.
package r20

class a_2(@JvmField val a: Int)
