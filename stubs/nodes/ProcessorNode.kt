// Stand-in for CameraX's surface processor node (its processor is private in CameraX) under the renamed
// name app/holder2/ObjectHolder.kt hands output surfaces through: the processor the node feeds.
package nodes

class ProcessorNode(@JvmField val processor: androidx.camera.core.SurfaceProcessor)
