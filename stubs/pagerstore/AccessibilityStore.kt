// Stand-in for the Airship SDK's pager accessibility store (renamed): each pager's entry by its id.
package pagerstore

import kotlinx.coroutines.flow.MutableStateFlow

class AccessibilityStore {
    val entries = MutableStateFlow<Map<String, layout.PagerEntry>>(emptyMap())
}
