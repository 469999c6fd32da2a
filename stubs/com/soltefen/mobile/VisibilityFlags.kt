// Stand-in for the Glassbox SDK's visibility flags (see com.soltefen.mobile.Glassbox).
package com.soltefen.mobile

class VisibilityFlags {
    /** How touches on a sensitive view are recorded. */
    enum class TouchMode { DISPLAY }
}
