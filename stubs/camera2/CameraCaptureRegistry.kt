// Bridge for an obfuscated name: CameraCaptureRegistry stands for Firebase's ComponentContainer as a
// component factory receives it (the container that holds the component's dependencies).
package camera2

import com.google.firebase.components.ComponentContainer

open class CameraCaptureRegistry @JvmOverloads constructor(@JvmField val container: ComponentContainer? = null)
