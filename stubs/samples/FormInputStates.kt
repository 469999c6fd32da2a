// Stand-in for Airship's layout (not served): the values a form-input view of stubs/renderers reads its
// input's id from (app/colordetail/StateUpdateCoroutine.java cases 8-12).
package samples

import kotlinx.coroutines.flow.StateFlow

class SampleSource(@JvmField val state: StateFlow<Any?>)

class SampleState(@JvmField val id: String)

class ColorState(@JvmField val id: String)

class SelectionState(@JvmField val id: String)
