// Stand-in for the Airship SDK's Ivy version constraint (com.urbanairship.util, not served here):
// the constraint text as parseJsonMatcher (com/bumptech/glide/GeneralHelpers.kt) gives it.
package com.urbanairship.util

class IvyVersionMatcher private constructor(@JvmField val constraint: String) {
    companion object {
        @JvmStatic
        fun newMatcher(constraint: String): IvyVersionMatcher = IvyVersionMatcher(constraint)
    }
}
