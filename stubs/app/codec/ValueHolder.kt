// Stand-in for a renamed library internal (app/adapters/MultiTypeAdapter.kt's default kind wraps
// one): a mutable int cell.
package app.codec

class ValueHolder(@JvmField var value: Int)
