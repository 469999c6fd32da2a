// Stand-in for the Glassbox SDK's touchable image record (renamed in androidx/camera/core/impl/n1_2.kt,
// which orders them by their order on screen).
package imageinfo

class TouchableImageInfo(@JvmField val order: Int)
