// Stand-in for the Glassbox SDK's touchable icon record (renamed in androidx/camera/core/impl/n1_2.kt,
// which orders them by label).
package touch

class TouchableIcon(@JvmField val label: String)
