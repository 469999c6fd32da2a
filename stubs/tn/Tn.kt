package tn

/** Bridge for a renamed library name: Play's in-app update manager. */
typealias d_2 = com.google.android.play.core.appupdate.AppUpdateManager

/** Bridge for a renamed library name: Play's in-app update info. */
typealias a_2 = com.google.android.play.core.appupdate.AppUpdateInfo
