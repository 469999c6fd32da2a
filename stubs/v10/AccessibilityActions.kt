// Stand-in for renamed Airship layout names (com.urbanairship, not served here): an accessibility action
// of a layout view (e_2) and its kinds (g_2), as app/util3/AppHelpers.kt's parseActions makes them.
package v10

enum class g_2 { ANNOUNCE }

data class e_2(val type: g_2)
