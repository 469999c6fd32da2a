// Stand-in for the Airship SDK's layout reporting events (renamed): a button tap and a form shown.
package reporting

import layout.LayoutData

data class ButtonTapData(val identifier: String, val reportingMetadata: Any?)

data class ButtonTapEvent(val data: ButtonTapData, val layoutData: LayoutData)

data class FormDisplayData(val identifier: String, val formType: String, val responseType: String?)

data class FormDisplayEvent(val data: FormDisplayData, val layoutData: LayoutData)
