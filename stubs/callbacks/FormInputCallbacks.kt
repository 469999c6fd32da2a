// Stand-in for Airship's layout (not served): what a form-input view of stubs/renderers holds to name its
// input (app/colordetail/StateUpdateCoroutine.java cases 6, 7, 13, 14 and 15).
package callbacks

class ProfileCallbacks(@JvmField val item: FormInput)

class SettingsCallbacks(@JvmField val item: FormInput)

class CameraCallbacks(@JvmField val item: FormInput)

class InputCallbacks(@JvmField val item: FormInput)

class ButtonCallbacks(@JvmField val item: FormInput)

/** A form input, by the id its form knows it by. */
class FormInput(@JvmField val id: String) {
    val identifier: String get() = id
}
