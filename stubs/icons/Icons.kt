// Stand-in for an Airship layout internal (declared by no file): an icon read from its JSON object
// ({"icon": name, "scale": number}); no object gives no icon, a missing scale is 1.
package icons

import json.JsonValue

class Icon(val name: String, val scale: Float)

fun JsonValue?.parseIcon(): Icon? =
    this?.let { Icon(it.opt("icon").optString(""), (it.opt("scale").unwrap() as? Number)?.toFloat() ?: 1f) }
