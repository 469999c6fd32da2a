// Stand-in for a CameraX internal (its JPEG step is package-private in camera-core;
// app/adapters/MultiTypeAdapter.kt): the device quirk the JPEG step works around, null when the
// device has none.
package app.internal

class QuirkHolder(@JvmField val quirk: Any?)
