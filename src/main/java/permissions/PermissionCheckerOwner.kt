package permissions

/** The application, which holds the one permission checker the colour tools use. */
interface PermissionCheckerOwner {
    val permissionChecker: PermissionChecker
}
