package usecases

import permissions.PermissionChecker

/** The colour tools' settings, by the permissions the app holds. */
class SettingsSourceImpl(private val permissionChecker: PermissionChecker) : SettingsSource
