package app.addresses

import app.experience.ScreenInfo
import app.util3.AppHelpers

/** Whether [other] names another place than this address, by the first commit's rule (AppHelpers.isAddressChanged). */
fun ScreenInfo.isAddressChanged(other: ScreenInfo): Boolean = AppHelpers.isAddressChanged(this, other)
