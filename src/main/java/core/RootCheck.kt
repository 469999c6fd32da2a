package core

import java.io.File

/** Whether the device is rooted: an su binary or the Superuser app on one of the usual paths. */
object RootCheck {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    fun isRooted(): Boolean = suPaths.any { File(it).exists() }
}
