// Stand-in for Airship's layout (not served): the form-input views whose enabled state follows their
// form's, as app/colordetail/StateUpdateCoroutine.java cases 6-15 read them. Each keeps the form's store
// and what names its input; the case sets the input's enabled flag in the store under the input's id.
// Nothing in the app makes one (the SDK's layout inflater would).
package renderers

import callbacks.FormInput
import camera2.CameraCaptureRegistry
import kotlinx.coroutines.flow.StateFlow

class ProfileRenderer(@JvmField val store: CameraCaptureRegistry, @JvmField val callbacks: Any)

class SettingsRenderer(@JvmField val store: CameraCaptureRegistry, @JvmField val callbacks: Any)

class SampleRenderer(@JvmField val store: CameraCaptureRegistry, @JvmField val sampleSource: Any?, @JvmField val callbacks: Any?)

class ColorRenderer(@JvmField val store: CameraCaptureRegistry, @JvmField val colorSource: ColorSource)

class CameraRenderer(@JvmField val store: Any, @JvmField val callbacks: Any)

class InputValidatorHolder(@JvmField val store: CameraCaptureRegistry, @JvmField val callbacks: Any)

/** A choice input's current value and its selection. */
class ColorSource(@JvmField val state: StateFlow<Any?>, @JvmField val selection: Selection)

class Selection(@JvmField val flow: StateFlow<Any?>)
