// Stand-in for a CameraX internal (the camera an output-size corrector works for): the camera's id.
package app.cameraconfig

class CameraIdHolder(@JvmField val cameraId: String?)
