// Stand-in for an SDK callback (renamed in app/holder2/ObjectHolder.kt) that a holder registers for
// itself: the kind of callback and its owner.
package listeners

class ObjectListener(@JvmField val kind: Int, @JvmField val owner: Any?)
