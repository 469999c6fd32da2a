package usecases

import applets.bridge.BridgeMarker
import kotlinx.coroutines.flow.MutableStateFlow
import permissions.PermissionChecker

/** The colour tools' settings, by the permissions the app holds. */
class SettingsSourceImpl(private val permissionChecker: PermissionChecker) : SettingsSource {
    /** The native applets' bridge once one is made; the QA dashboard's flag switch (FlagUpdateAction) tells it of a changed flag. */
    val holder = MutableStateFlow<BridgeMarker?>(null)
}
