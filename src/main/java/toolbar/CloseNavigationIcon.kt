package toolbar

import topbar.TopBarStyle

/** A top bar whose navigation icon closes the screen. */
val CloseNavigationIcon = TopBarStyle.Close
