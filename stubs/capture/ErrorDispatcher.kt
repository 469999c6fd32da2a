// Stand-in for CameraX's image pipeline error route (package-private in CameraX) under the renamed name
// app/holder2/ObjectHolder.kt reports capture failures through: the callbacks that take them.
package capture

class ErrorDispatcher(@JvmField val callbacks: Any?)
