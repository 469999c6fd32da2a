// Stand-in for the Glassbox SDK's visibility flags (com.soltefen.mobile, not served here): how a
// view marked sensitive is shown in a recording; nothing is recorded here.
package com.soltefen.mobile

object VisibilityFlags {
    enum class TouchMode { DISPLAY, HIDE }
}
