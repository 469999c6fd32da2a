// Stand-in for the Airship SDK's layout view info (not served here): a view of a layout, with its JSON.
package layoutviews

import jsonmodel.JsonMap

open class ViewInfo(val json: JsonMap)
