package app.colordetail

/** Where the colour tool was opened from (the page's screen state names it so): ColorViewMode. */
typealias FlowOrigin = ColorViewMode
